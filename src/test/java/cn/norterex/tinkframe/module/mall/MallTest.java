/*
 * Robolectric tests of the points mall reached from the profile tab: the goods and entries, daily
 * sign-in, exchange on the pay screen, and the order and integral lists. Tests needing an account
 * call signIn with a seeded user first. mall() and pay() walk from the entry to a loaded screen,
 * each waiting on text that appears only once the server's data is shown, so callers can tap at
 * once. The mall view stays alive under the screens it opens, so its entries can be tapped again
 * after an exchange. Seeded user 1 can pay a 50-point exchange, while user 2 is refused a
 * 500-point one.
 */
package cn.norterex.tinkframe.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.mall.activity.MallActivity;
import cn.norterex.tinkframe.module.mall.activity.PayActivity;
import cn.norterex.tinkframe.module.mall.fragment.MallFragment;
import cn.norterex.tinkframe.module.profile.activity.IntegralActivity;
import cn.norterex.tinkframe.module.profile.activity.LoginActivity;
import cn.norterex.tinkframe.module.profile.activity.OrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The points mall, daily sign-in, exchange, orders and integral, against the server stand-in. */
public class MallTest extends AppTest {

    /** The mall as the profile tab's entry opens it, with its goods loaded. */
    private static View mall() {
        // The wait is on a goods name, so callers never tap entries before the goods have loaded.
        View mall = fromProfile("积分商城", MallActivity.class).getWindow().getDecorView();
        waitFor(() -> text(mall, "壁纸定制") != null);
        return mall;
    }

    /** The pay screen for the goods of this name, as a tap in the mall opens it, with the goods shown. */
    private static PayActivity pay(View mall, String goods, String price) {
        tap(mall, goods);
        // The tap only records the started intent, so openStarted builds the pay activity from it.
        // The wait then compares the price text, which is filled once the goods' details arrive.
        PayActivity pay = openStarted(PayActivity.class);
        waitFor(() -> price.contentEquals(pay.<TextView>findViewById(R.id.tv_goods_integral2).getText()));
        return pay;
    }

    @Test
    public void mallShowsTheGoodsAndThreeEntriesAndSendsAGuestToSignIn() {
        View mall = mall();
        for (String shown : new String[]{"视频会员月卡", "积分500", "音乐会员月卡", "话费10元", "积分50", "每日签到", "我的积分", "我的订单"}) {
            assertNotNull(shown, text(mall, shown));
        }
        // As a guest, tapping goods starts the login screen instead of the pay screen.
        tap(mall, "视频会员月卡");
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void theMallMadeAgainShowsItsThreeEntriesOnce() {
        MallActivity screen = fromProfile("积分商城", MallActivity.class);
        // Rebuilding the fragment's view must still leave one page in the transformers layout, so
        // the three entries are not added twice.
        remakeView(fragment(screen, MallFragment.class));
        RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.transformersLayout)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getItemCount());
    }

    @Test
    public void dailySignInGivesIntegralOnceADay() {
        signIn("1");
        View mall = mall();
        tap(mall, "每日签到");
        // The reward appears in the sign-in dialog. Checking the id ties the 10 found to
        // tv_integral and not to some other 10 on screen.
        waitFor(() -> text(mall, "10") != null);
        assertEquals(R.id.tv_integral, text(mall, "10").getId());
        tap(mall, "我知道了");
        // A second sign-in on the same day is refused with the toast below.
        tap(mall, "每日签到");
        waitForToast("今天已经签到过了，明天再来吧");
    }

    @Test
    public void exchangePaysForTheGoodsWhichTheOrdersThenList() {
        signIn("1");
        View mall = mall();
        PayActivity pay = pay(mall, "壁纸定制", "50积分");
        assertNotNull(text(pay, "壁纸定制"));
        pay.<EditText>findViewById(R.id.et_account).setText("13800000000");
        tap(pay.getWindow().getDecorView(), "立即兑换");
        waitForToast("兑换成功，请耐心等待发货");

        tap(mall, "我的订单");
        View orders = openStarted(OrderActivity.class).getWindow().getDecorView();
        waitFor(() -> text(orders, "已支付") != null);
        assertNotNull(text(orders, "壁纸定制"));
    }

    /** 我的积分 is the sign-in history: an exchange is no row of it. */
    @Test
    public void myIntegralListsTheSignInsAlone() {
        signIn("1");
        View mall = mall();
        tap(mall, "每日签到");
        waitFor(() -> text(mall, "我知道了") != null);
        tap(mall, "我知道了");
        PayActivity pay = pay(mall, "壁纸定制", "50积分");
        pay.<EditText>findViewById(R.id.et_account).setText("13800000000");
        tap(pay.getWindow().getDecorView(), "立即兑换");
        waitForToast("兑换成功，请耐心等待发货");

        tap(mall, "我的积分");
        RecyclerView rows = openStarted(IntegralActivity.class).findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void exchangeWithoutAnAccountIsRefusedByTheScreen() {
        signIn("1");
        View mall = mall();
        PayActivity pay = pay(mall, "壁纸定制", "50积分");
        tap(pay.getWindow().getDecorView(), "立即兑换");
        // The screen refuses at once, so the toast is checked without waiting. The empty order
        // list then shows no exchange was sent.
        assertEquals("请输入要兑换的账号", ShadowToast.getTextOfLatestToast());
        tap(mall, "我的订单");
        View orders = openStarted(OrderActivity.class).getWindow().getDecorView();
        waitFor(() -> text(orders, "暂无数据") != null);
    }

    @Test
    public void exchangeBeyondTheUsersIntegralIsRefusedByTheServer() {
        signIn("2");
        PayActivity pay = pay(mall(), "视频会员月卡", "500积分");
        pay.<EditText>findViewById(R.id.et_account).setText("13800000000");
        tap(pay.getWindow().getDecorView(), "立即兑换");
        // User 2 lacks 500 points, and the server's refusal comes back as a toast.
        waitForToast("积分不足");
    }
}
