/*
 * Each test drives real screens against the server the shared test base runs, waiting on list
 * counts, texts and toasts rather than fixed delays: the journal list into a detail whose image is
 * saved, a failed load followed by a retry, a consent link opening its web page, and a pop-up
 * whose image click starts the screen its action names. Storage permissions are granted before
 * every test, ahead of any screen being opened.
 */
package cn.norterex.tinkframe.module.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.dialog.ActivityDialog;
import cn.norterex.tinkframe.module.home.bean.NavigationBean;
import cn.norterex.tinkframe.module.journal.activity.JournalActivity;
import cn.norterex.tinkframe.module.journal.activity.JournalDetailActivity;
import cn.norterex.tinkframe.module.main.activity.MainActivity;
import cn.norterex.tinkframe.module.main.activity.SplashActivity;
import cn.norterex.tinkframe.module.main.activity.WebviewActivity;
import cn.norterex.tinkframe.utils.SaveFileUtils;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

/**
 * The journal, web pages, the pop-up and action links, against the server stand-in.
 */
public class JournalPagesTest extends AppTest {

    @Before
    public void grantStorage() {
        // Both read and write storage are granted because the first test saves an image into the
        // gallery.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theJournalListOpensADetailWhoseImageIsSavedIntoTheGallery() {
        JournalActivity journal = open(JournalActivity.class);
        RecyclerView list = journal.findViewById(R.id.recycler_view);
        // The wait needs five items in the adapter and also more than one laid-out row, since
        // getChildAt(1) returns null until a second row view exists.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        JournalDetailActivity detail = openStarted(JournalDetailActivity.class);
        assertEquals("慢慢来，一切都来得及。", ((TextView) detail.findViewById(R.id.tv_text)).getText().toString());
        // Before the save, the path lookup for this image gives an empty string; after the success
        // toast it is non-empty, which shows the save made the file.
        assertEquals("", SaveFileUtils.INSTANCE.fileStorePath("/files/journal/702.png"));
        text(detail, "保存图片").performClick();
        waitForToast("图片下载成功");
        assertFalse(SaveFileUtils.INSTANCE.fileStorePath("/files/journal/702.png").isEmpty());
    }

    @Test
    public void aFailedJournalLoadEndsWhatItShowsAndAFailedPageIsAskedAgain() throws Exception {
        // With the server stopped before the screen opens, the very first load fails, and the wait
        // holds until the failure text is shown.
        server.stop();
        JournalActivity down = open(JournalActivity.class);
        waitFor(() -> text(down, "加载失败") != null);

        serverUp();
        // After the server is back, the journal list is filled to thirty items before the screen
        // opens, so the first page arrives with all thirty.
        copies("journals", 30);
        JournalActivity journal = open(JournalActivity.class);
        RecyclerView list = journal.findViewById(R.id.recycler_view);
        SmartRefreshLayout layout = journal.findViewById(R.id.refresh_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        // The shared helper gets the refresh layout, the list, the step that refills the server's
        // journals, and the number 35.
        failedPullIsAskedAgain(layout, list, () -> copies("journals", 30), 35);
    }

    @Test
    public void theConsentLinksOpenTheirWebPagesUnderTheirTitles() {
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> view(splash, R.id.dialog_privacy_policy_tv_content) != null);
        TextView content = view(splash, R.id.dialog_privacy_policy_tv_content);
        Spanned text = (Spanned) content.getText();
        // The span lookup covers only the first character of the marked text, and the first
        // clickable span found there is clicked with the content view, as a tap on that link
        // would.
        int at = text.toString().indexOf("《用户协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);

        WebviewActivity page = openStarted(WebviewActivity.class);
        assertNotNull(text(page, "用户协议"));
        // The shadow reports the last URL the web view loaded, which shows the link chose the
        // agreement page and not only its title.
        assertEquals("http://h5.wallpaper-app.example/wallpaper/user-agreement.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aPopUpShowsItsImageAndItsClickOpensTheScreenItsActionNames() {
        MainActivity main = main();
        // Gson's fromJson on a string parses leniently, so the unquoted keys and single quotes
        // here are accepted.
        NavigationBean action = new Gson().fromJson("{image:'/files/banner/1.png',type:'WEB',name:'活动',value:'http://h5.example/activity.html'}",
                NavigationBean.class);
        ActivityDialog.with(main).navigation(action).show();
        view(main, R.id.iv_image).performClick();

        Intent page = started(WebviewActivity.class);
        assertEquals("http://h5.example/activity.html", page.getStringExtra("URL"));
        // The image view is no longer found after the click, so the pop-up closes as it starts the
        // web page.
        assertNull(view(main, R.id.iv_image));
    }
}
