#!/bin/bash
# Unpacks the AARs copied by Maven, rewrites their aapt2-only <id/> values for Debian's aapt,
# links src/main/res with every AAR's res into R classes and a resource apk, puts the AARs'
# classes on the class path, and tells Robolectric where the resources are.
set -e
T=${1:-target}; rm -rf $T/aarx; mkdir -p $T/aarx $T/generated-sources/r $T/classes
S=""; P=""
# refresh-layout-kernel is published against the support library (Gradle's jetifier renames it there)
cat > $T/jetify.rules <<R
rule android.support.annotation.** androidx.annotation.@1
rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.** androidx.core.widget.@1
rule android.support.v7.widget.** androidx.recyclerview.widget.@1
R
for f in $T/aar/*.aar; do n=$(basename $f .aar); d=$T/aarx/$n; mkdir -p $d; unzip -q -o $f -d $d
  case $n in refresh-layout-kernel-*) java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process $T/jetify.rules $d/classes.jar $d/jetified.jar && mv $d/jetified.jar $d/classes.jar;; esac
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $T/classes -x 'META-INF/*'; done
  if [ -d $d/res ]; then
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)">\s*</id>#<item type="id" name="\1"/>#g' {} +
    S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cn.norterex.tinkframe
P
