/*
 * Shows a blocking privacy-consent dialog until the user accepts once, and remembers acceptance
 * under the MMKV key ACCEPT_PRIVACY. showIfFirst checks that flag and either reports completion at
 * once or shows the dialog. Accepting writes the flag and closes, declining reports exit and
 * closes, and the dismiss listener then uses the stored flag to decide whether to report
 * completion. When the layer attaches, the policy text gets two clickable ranges that open web
 * pages.
 */
package cn.norterex.tinkframe.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.main.activity.WebviewActivity;

import com.tencent.mmkv.MMKV;

import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * 用户隐私弹窗
 */
public class PrivacyPolicyDialog extends DialogLayer {

    public interface CompleteCallback {
        void onComplete();
        void onExit();
    }

    /**
     * On an install that has already accepted, onComplete runs synchronously inside this call and
     * no dialog is created; a null callback is tolerated on both paths.
     */
    public static void showIfFirst(Context context, final CompleteCallback callback) {
        boolean accepted = MMKV.defaultMMKV().decodeBool("ACCEPT_PRIVACY", false);
        if (accepted) {
            if (callback != null) {
                callback.onComplete();
            }
        } else {
            new PrivacyPolicyDialog(context, callback).show();
        }
    }

    private PrivacyPolicyDialog(Context context, final CompleteCallback callback) {
        super(context);
        // onComplete is reported only after the layer has finished dismissing, and only once the
        // user has accepted; a decline reports onExit alone.
        onDismissListener(new OnDismissListener() {
            @Override
            public void onDismissing(@NonNull Layer layer) {

            }

            @Override
            public void onDismissed(@NonNull Layer layer) {
                if (callback != null && MMKV.defaultMMKV().decodeBool("ACCEPT_PRIVACY", false)) {
                    callback.onComplete();
                }
            }
        });
        contentView(R.layout.dialog_privacy_policy)
                .backgroundDimDefault()
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(new OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        // The flag is written before the layer dismisses, which lets the dismissed
                        // handler read true and report completion.
                        MMKV.defaultMMKV().encode("ACCEPT_PRIVACY", true);
                    }
                }, R.id.dialog_privacy_policy_tv_yes)
                .onClickToDismiss(new OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        if (callback != null) {
                            // onExit fires here, before dismissal; the flag stays false, so the
                            // dismissed handler adds no onComplete.
                            callback.onExit();
                        }
                    }
                }, R.id.dialog_privacy_policy_tv_no);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        TextView privacyPolicyTvContent = getView(R.id.dialog_privacy_policy_tv_content);
        String text = getActivity().getString(R.string.privacy_policy_text);
        String content = getActivity().getString(R.string.privacy_policy_content_link);
        String user = getActivity().getString(R.string.privacy_policy_user_link);
        // Each link string must occur in text, because indexOf returns -1 otherwise and setSpan
        // rejects the resulting negative start with an exception. Only the first occurrence gets a
        // span; for text "Read A and B" with content "A", the span covers indices 5 to 6.
        int contentStart = text.indexOf(content);
        int contentEnd = contentStart + content.length();
        Clickable clickContent = new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivity.start(getActivity(), "隐私政策", "http://h5.wallpaper-app.example/wallpaper/privacy-agreement.html");
            }
        });
        int userStart = text.indexOf(user);
        int userEnd = userStart + user.length();
        Clickable clickUser = new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivity.start(getActivity(), "用户协议", "http://h5.wallpaper-app.example/wallpaper/user-agreement.html");
            }
        });
        SpannableString spanableText = new SpannableString(text);
        spanableText.setSpan(clickContent, contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableText.setSpan(clickUser, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(spanableText);
        privacyPolicyTvContent.setText(ssb);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans, and
        // the links would do nothing.
        privacyPolicyTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Bridges ClickableSpan to a plain listener: the span's onClick and View.OnClickListener's
     * onClick share one signature, so a single method serves both and delegates.
     */
    private class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        private Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Link ranges are drawn in the app's blue without an underline, replacing the default
            // link look.
            ds.setColor(getActivity().getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }
    }


}
