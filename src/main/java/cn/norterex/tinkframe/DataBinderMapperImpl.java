/*
 * Maps Android layout resource IDs and root-view tags to the binding classes for this module's
 * layouts, so that the data binding runtime can build the right ViewDataBinding for an inflated
 * view. A static SparseIntArray turns each R.layout value into a dense local number from 1 to 44.
 * getDataBinder switches on that number, checks that the root view's tag names the same layout,
 * and constructs the matching binding implementation. getLayoutId runs the reverse path, from tag
 * string to R.layout value, through a HashMap built on first use, and convertBrIdToString turns
 * the five bindable-variable IDs into names. The lookup table, the switch and the tag map are
 * filled once and only read afterwards, so all three must list the same layouts in step.
 */
package cn.norterex.tinkframe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.databinding.ActivityAboutBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityAlbumDetailBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityAvatarAlbumBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityAvatarDetailBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityCreationBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityFavoriteBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityFeedbackBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityFollowerBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityFollowingBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityImageEditorBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityIntegralBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityJournalBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityJournalDetailBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityLive3dDetailBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityLive3dListBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityLiveDetailBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityLiveListBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityLoginBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityMainBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityMessageBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityOrderBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityPayBindingImpl;
import cn.norterex.tinkframe.databinding.ActivitySearchBindingImpl;
import cn.norterex.tinkframe.databinding.ActivitySetupBindingImpl;
import cn.norterex.tinkframe.databinding.ActivitySplashBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityStartBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityUserBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityUserInfoBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityWallpaperDetailBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityWallpaperListBindingImpl;
import cn.norterex.tinkframe.databinding.ActivityWebviewBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentCategoryBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentCategorySubBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentFavoriteBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentHomeBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentLovesBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentMallBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentProfileBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentResultBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentResultListBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentSearchBindingImpl;
import cn.norterex.tinkframe.databinding.FragmentUserDataBindingImpl;
import cn.norterex.tinkframe.databinding.ItemLiveDetailBindingImpl;
import cn.norterex.tinkframe.databinding.ItemWallpaperDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every instance reads the same static tables, so creating several
 * mappers costs only the object itself. collectDependencies hands back one mapper per dependency
 * module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers start at 1 and run densely to 44, in the same order as the imports and
     * the lookup table. Zero is left free because SparseIntArray.get returns 0 for a missing key,
     * which getDataBinder treats as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYALBUMDETAIL = 2;

    private static final int LAYOUT_ACTIVITYAVATARALBUM = 3;

    private static final int LAYOUT_ACTIVITYAVATARDETAIL = 4;

    private static final int LAYOUT_ACTIVITYCREATION = 5;

    private static final int LAYOUT_ACTIVITYFAVORITE = 6;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

    private static final int LAYOUT_ACTIVITYFOLLOWER = 8;

    private static final int LAYOUT_ACTIVITYFOLLOWING = 9;

    private static final int LAYOUT_ACTIVITYIMAGEEDITOR = 10;

    private static final int LAYOUT_ACTIVITYINTEGRAL = 11;

    private static final int LAYOUT_ACTIVITYJOURNAL = 12;

    private static final int LAYOUT_ACTIVITYJOURNALDETAIL = 13;

    private static final int LAYOUT_ACTIVITYLIVE3DDETAIL = 14;

    private static final int LAYOUT_ACTIVITYLIVE3DLIST = 15;

    private static final int LAYOUT_ACTIVITYLIVEDETAIL = 16;

    private static final int LAYOUT_ACTIVITYLIVELIST = 17;

    private static final int LAYOUT_ACTIVITYLOGIN = 18;

    private static final int LAYOUT_ACTIVITYMAIN = 19;

    private static final int LAYOUT_ACTIVITYMESSAGE = 20;

    private static final int LAYOUT_ACTIVITYORDER = 21;

    private static final int LAYOUT_ACTIVITYPAY = 22;

    private static final int LAYOUT_ACTIVITYSEARCH = 23;

    private static final int LAYOUT_ACTIVITYSETUP = 24;

    private static final int LAYOUT_ACTIVITYSPLASH = 25;

    private static final int LAYOUT_ACTIVITYSTART = 26;

    private static final int LAYOUT_ACTIVITYUSER = 27;

    private static final int LAYOUT_ACTIVITYUSERINFO = 28;

    private static final int LAYOUT_ACTIVITYWALLPAPERDETAIL = 29;

    private static final int LAYOUT_ACTIVITYWALLPAPERLIST = 30;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 31;

    private static final int LAYOUT_FRAGMENTCATEGORY = 32;

    private static final int LAYOUT_FRAGMENTCATEGORYSUB = 33;

    private static final int LAYOUT_FRAGMENTFAVORITE = 34;

    private static final int LAYOUT_FRAGMENTHOME = 35;

    private static final int LAYOUT_FRAGMENTLOVES = 36;

    private static final int LAYOUT_FRAGMENTMALL = 37;

    private static final int LAYOUT_FRAGMENTPROFILE = 38;

    private static final int LAYOUT_FRAGMENTRESULT = 39;

    private static final int LAYOUT_FRAGMENTRESULTLIST = 40;

    private static final int LAYOUT_FRAGMENTSEARCH = 41;

    private static final int LAYOUT_FRAGMENTUSERDATA = 42;

    private static final int LAYOUT_ITEMLIVEDETAIL = 43;

    /**
     * Highest local number. The capacity of 44 given to both lookup tables matches this count, so
     * adding a layout means adding a constant, a lookup entry, a switch case and a tag entry
     * together.
     */
    private static final int LAYOUT_ITEMWALLPAPERDETAIL = 44;

    /**
     * Keys are R.layout resource IDs, which are large and sparse, and values are the small local
     * numbers; SparseIntArray stores both without boxing. This private table is written only in
     * the static block below and is read-only afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

    static {
        // The order of these puts does not matter for lookups, but each local constant must appear
        // exactly once here, or its switch case can never be reached from a layout ID.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_album, LAYOUT_ACTIVITYAVATARALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_detail, LAYOUT_ACTIVITYAVATARDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation, LAYOUT_ACTIVITYCREATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follower, LAYOUT_ACTIVITYFOLLOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_following, LAYOUT_ACTIVITYFOLLOWING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_editor, LAYOUT_ACTIVITYIMAGEEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal, LAYOUT_ACTIVITYJOURNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal_detail, LAYOUT_ACTIVITYJOURNALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live3d_detail, LAYOUT_ACTIVITYLIVE3DDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live3d_list, LAYOUT_ACTIVITYLIVE3DLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_detail, LAYOUT_ACTIVITYLIVEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_list, LAYOUT_ACTIVITYLIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_detail, LAYOUT_ACTIVITYWALLPAPERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_list, LAYOUT_ACTIVITYWALLPAPERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_sub, LAYOUT_FRAGMENTCATEGORYSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loves, LAYOUT_FRAGMENTLOVES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_list, LAYOUT_FRAGMENTRESULTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data, LAYOUT_FRAGMENTUSERDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_detail, LAYOUT_ITEMLIVEDETAIL);
        // This is the last entry. The block runs once when the class is initialized, before any
        // getDataBinder call can read the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_detail, LAYOUT_ITEMWALLPAPERDETAIL);
    }

    /**
     * Builds the binding for a single inflated root view. Returns null when the layout is not one
     * of this module's. When the layout is known but the view's tag is missing or names a
     * different layout, it throws instead, so a binding class is never built over another layout's
     * view tree.
     */
    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key yields 0. For example, a layout ID from a dependency library gives 0 here,
        // and the method falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every local number is positive, so this single test separates this module's layouts from
        // everything else without a second lookup.
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be local, so views of foreign
            // layouts need no tag at all.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is a hard error rather than an unknown
            // layout: callers get a RuntimeException, not null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string of the form layout/<name>_0 and
            // builds that layout's binding from the component and the view. There is no default
            // branch, so a local number without a case would fall through to return null.
            switch (localizedLayoutId) {
                // Trace: for R.layout.activity_about the lookup gives 1 and this case runs. The
                // tag must be exactly "layout/activity_about_0", and then an
                // ActivityAboutBindingImpl over the given view is returned.
                case LAYOUT_ACTIVITYABOUT: {
                    // Calling equals on the string literal keeps a non-String tag from throwing
                    // here. An Integer tag simply compares unequal and reaches the
                    // IllegalArgumentException below.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(bindingComponent, view);
                    }
                    // Reached when the layout ID and the tag disagree, such as a view tagged
                    // "layout/activity_main_0" passed with R.layout.activity_about. The message
                    // includes the received tag, which shows which layout the view was tagged for.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYALBUMDETAIL: {
                    if ("layout/activity_album_detail_0".equals(tag)) {
                        return new ActivityAlbumDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYAVATARALBUM: {
                    if ("layout/activity_avatar_album_0".equals(tag)) {
                        return new ActivityAvatarAlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_avatar_album is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYAVATARDETAIL: {
                    if ("layout/activity_avatar_detail_0".equals(tag)) {
                        return new ActivityAvatarDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_avatar_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCREATION: {
                    if ("layout/activity_creation_0".equals(tag)) {
                        return new ActivityCreationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFAVORITE: {
                    if ("layout/activity_favorite_0".equals(tag)) {
                        return new ActivityFavoriteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFOLLOWER: {
                    if ("layout/activity_follower_0".equals(tag)) {
                        return new ActivityFollowerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_follower is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFOLLOWING: {
                    if ("layout/activity_following_0".equals(tag)) {
                        return new ActivityFollowingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGEEDITOR: {
                    if ("layout/activity_image_editor_0".equals(tag)) {
                        return new ActivityImageEditorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_editor is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYINTEGRAL: {
                    if ("layout/activity_integral_0".equals(tag)) {
                        return new ActivityIntegralBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYJOURNAL: {
                    if ("layout/activity_journal_0".equals(tag)) {
                        return new ActivityJournalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_journal is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYJOURNALDETAIL: {
                    if ("layout/activity_journal_detail_0".equals(tag)) {
                        return new ActivityJournalDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_journal_detail is invalid. Received: " + tag);
                }
                // Digits in a layout name are kept as written in both the constant and the tag, so
                // activity_live3d_detail maps to local 14 and to the tag
                // "layout/activity_live3d_detail_0".
                case LAYOUT_ACTIVITYLIVE3DDETAIL: {
                    if ("layout/activity_live3d_detail_0".equals(tag)) {
                        return new ActivityLive3dDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live3d_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLIVE3DLIST: {
                    if ("layout/activity_live3d_list_0".equals(tag)) {
                        return new ActivityLive3dListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live3d_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLIVEDETAIL: {
                    if ("layout/activity_live_detail_0".equals(tag)) {
                        return new ActivityLiveDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLIVELIST: {
                    if ("layout/activity_live_list_0".equals(tag)) {
                        return new ActivityLiveListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Local 19 comes only from R.layout.activity_main, and only the tag
                // "layout/activity_main_0" yields an ActivityMainBindingImpl; any other tag
                // throws.
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMESSAGE: {
                    if ("layout/activity_message_0".equals(tag)) {
                        return new ActivityMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYORDER: {
                    if ("layout/activity_order_0".equals(tag)) {
                        return new ActivityOrderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPAY: {
                    if ("layout/activity_pay_0".equals(tag)) {
                        return new ActivityPayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETUP: {
                    if ("layout/activity_setup_0".equals(tag)) {
                        return new ActivitySetupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTART: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new ActivityStartBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYUSER: {
                    if ("layout/activity_user_0".equals(tag)) {
                        return new ActivityUserBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
                }
                // Names where one is a prefix of the other, such as activity_user and
                // activity_user_info, get separate local numbers (27 and 28) and exact-match tags,
                // so neither can be taken for the other.
                case LAYOUT_ACTIVITYUSERINFO: {
                    if ("layout/activity_user_info_0".equals(tag)) {
                        return new ActivityUserInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWALLPAPERDETAIL: {
                    if ("layout/activity_wallpaper_detail_0".equals(tag)) {
                        return new ActivityWallpaperDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallpaper_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWALLPAPERLIST: {
                    if ("layout/activity_wallpaper_list_0".equals(tag)) {
                        return new ActivityWallpaperListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallpaper_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                // Fragment layouts, local numbers 32 to 42, use the same lookup and tag rule as
                // the activity layouts.
                case LAYOUT_FRAGMENTCATEGORY: {
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new FragmentCategoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATEGORYSUB: {
                    if ("layout/fragment_category_sub_0".equals(tag)) {
                        return new FragmentCategorySubBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_sub is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFAVORITE: {
                    if ("layout/fragment_favorite_0".equals(tag)) {
                        return new FragmentFavoriteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOVES: {
                    if ("layout/fragment_loves_0".equals(tag)) {
                        return new FragmentLovesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loves is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMALL: {
                    if ("layout/fragment_mall_0".equals(tag)) {
                        return new FragmentMallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                // fragment_result and fragment_result_list likewise get locals 39 and 40 with
                // exact tags. A "layout/fragment_result_list_0" tag sent with
                // R.layout.fragment_result therefore throws rather than binding.
                case LAYOUT_FRAGMENTRESULT: {
                    if ("layout/fragment_result_0".equals(tag)) {
                        return new FragmentResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRESULTLIST: {
                    if ("layout/fragment_result_list_0".equals(tag)) {
                        return new FragmentResultListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_result_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUSERDATA: {
                    if ("layout/fragment_user_data_0".equals(tag)) {
                        return new FragmentUserDataBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_data is invalid. Received: " + tag);
                }
                // Item layouts, local numbers 43 and 44, go through the same tag check as the
                // screen layouts.
                case LAYOUT_ITEMLIVEDETAIL: {
                    if ("layout/item_live_detail_0".equals(tag)) {
                        return new ItemLiveDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_detail is invalid. Received: " + tag);
                }
                // This is the last case. A layout added after it needs local number 45, a lookup
                // put, this kind of case, and a matching tag entry in InnerLayoutIdLookup.
                case LAYOUT_ITEMWALLPAPERDETAIL: {
                    if ("layout/item_wallpaper_detail_0".equals(tag)) {
                        return new ItemWallpaperDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wallpaper_detail is invalid. Received: " + tag);
                }
            }
        }
        // Only reached for layout IDs absent from INTERNAL_LAYOUT_ID_LOOKUP, because each case
        // shown either returns or throws.
        return null;
    }

    /**
     * Overload for a layout whose root is split across several views. It never builds a binding.
     * It returns null for a null or empty array, for an unknown layout, and for a known layout
     * whose first view carries a tag; only a known layout with an untagged first view makes it
     * throw.
     */
    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null-or-empty check comes before the lookup, so views[0] below cannot index past the
        // array.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same table and the same 0-for-missing rule as the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Nothing is built even for a known layout, but the single-view overload's rule that a
        // known layout's root must be tagged still holds for the first view.
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the rest of the array is not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No merge layouts are bound here
        return null;
    }

    /**
     * Reverse of the tag check: turns a root-view tag string into the R.layout ID of the layout it
     * names, with 0 meaning none.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, so such calls do not initialize
        // InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static block, which builds the 44-entry
        // map once. For example, "layout/activity_pay_0" gives R.layout.activity_pay.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException. Guarding it means a tag not in
        // the map, such as "layout/activity_pay_1" or one from another module, yields 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a bindable-variable ID into its name through InnerBrLookup. Unlike getLayoutId, it has
     * no special case for any input.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for absent keys, so IDs outside 0 to 4 give null. For
        // example, 4 gives "vm" and 2 gives "mv".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a fresh list on every call. Each entry is a new mapper instance for one module or
     * library that this module's bindings depend on, in the insertion order below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five adds below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The androidx base-adapters mapper is added first, and the remaining four follow it. The
        // list is returned as built, with no deduplication.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.norterex.core.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
        result.add(new ja.burhanrashid52.photoeditor.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so the name table is built only when convertBrIdToString first reads
     * sKeys; Java initializes a class on the first access to one of its static fields.
     */
    private static class InnerBrLookup {
        /**
         * Keys 0 to 4 are the variable IDs, and the values are the variable names
         * convertBrIdToString returns.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // ID 0 is "_all", the data binding library's ID for all properties at once. It is
            // separate from the four named variables at 1 to 4.
            sKeys.put(0, "_all");
            sKeys.put(1, "event");
            sKeys.put(2, "mv");
            sKeys.put(3, "proxy");
            sKeys.put(4, "vm");
        }
    }

    /**
     * Like InnerBrLookup, a holder class whose map is built on first use, here by getLayoutId. Its
     * keys must be the same tag strings getDataBinder compares against, or a tag that binds would
     * report layout 0.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 44 rounds up to a table of 64 with a threshold of 48 at the
         * default load factor, so the 44 puts below fit without a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

        static {
            // Each tag maps back to the R.layout value that INTERNAL_LAYOUT_ID_LOOKUP uses as its
            // key. This closes the loop from tag to layout ID to local number to binding class.
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_album_detail_0", R.layout.activity_album_detail);
            sKeys.put("layout/activity_avatar_album_0", R.layout.activity_avatar_album);
            sKeys.put("layout/activity_avatar_detail_0", R.layout.activity_avatar_detail);
            sKeys.put("layout/activity_creation_0", R.layout.activity_creation);
            sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_follower_0", R.layout.activity_follower);
            sKeys.put("layout/activity_following_0", R.layout.activity_following);
            sKeys.put("layout/activity_image_editor_0", R.layout.activity_image_editor);
            sKeys.put("layout/activity_integral_0", R.layout.activity_integral);
            sKeys.put("layout/activity_journal_0", R.layout.activity_journal);
            sKeys.put("layout/activity_journal_detail_0", R.layout.activity_journal_detail);
            sKeys.put("layout/activity_live3d_detail_0", R.layout.activity_live3d_detail);
            sKeys.put("layout/activity_live3d_list_0", R.layout.activity_live3d_list);
            sKeys.put("layout/activity_live_detail_0", R.layout.activity_live_detail);
            sKeys.put("layout/activity_live_list_0", R.layout.activity_live_list);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_message_0", R.layout.activity_message);
            sKeys.put("layout/activity_order_0", R.layout.activity_order);
            sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_start_0", R.layout.activity_start);
            sKeys.put("layout/activity_user_0", R.layout.activity_user);
            sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
            sKeys.put("layout/activity_wallpaper_detail_0", R.layout.activity_wallpaper_detail);
            sKeys.put("layout/activity_wallpaper_list_0", R.layout.activity_wallpaper_list);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
            sKeys.put("layout/fragment_category_sub_0", R.layout.fragment_category_sub);
            sKeys.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_loves_0", R.layout.fragment_loves);
            sKeys.put("layout/fragment_mall_0", R.layout.fragment_mall);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
            sKeys.put("layout/fragment_result_list_0", R.layout.fragment_result_list);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/fragment_user_data_0", R.layout.fragment_user_data);
            sKeys.put("layout/item_live_detail_0", R.layout.item_live_detail);
            // This is the last of the 44 tags. A duplicate key would silently replace the earlier
            // value, so each tag must stay unique.
            sKeys.put("layout/item_wallpaper_detail_0", R.layout.item_wallpaper_detail);
        }
    }
}
