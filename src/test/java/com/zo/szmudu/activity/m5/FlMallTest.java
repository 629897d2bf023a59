/*
 * Robolectric tests of the points mall, covering goods listing, exchange, choosing or adding a
 * delivery address, and exchange records. Each result is checked both on screen and in the
 * backend's Store. Screens are built with FlMineTest.start and next, so a started intent becomes a
 * live screen only when the test asks for it. Results between screens are fed back by hand with
 * receiveResult. The seeded user holds 120 points, and every test closes its screens in close so
 * that none carries over to the next test.
 */
package com.zo.szmudu.activity.m5;

import static com.zo.szmudu.activity.m5.FlMineTest.click;
import static com.zo.szmudu.activity.m5.FlMineTest.next;
import static com.zo.szmudu.activity.m5.FlMineTest.row;
import static com.zo.szmudu.activity.m5.FlMineTest.rowText;
import static com.zo.szmudu.activity.m5.FlMineTest.start;
import static com.zo.szmudu.activity.m5.FlMineTest.store;
import static com.zo.szmudu.activity.m5.FlMineTest.text;
import static com.zo.szmudu.activity.m5.FlMineTest.toast;
import static com.zo.szmudu.activity.m5.FlMineTest.type;
import static com.zo.szmudu.activity.m5.FlMineTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FL points mall against the backend stand-in: goods, exchange, delivery addresses, exchange records. */
@RunWith(RobolectricTestRunner.class)
public class FlMallTest {
    @Rule
    public final AppRule app = new AppRule();
    private Intent toMain;

    @Before
    public void logIn() {
        toMain = FlMineTest.login("13800000001", "123456");
    }

    @After
    public void close() {
        FlMineTest.closeAll();
    }

    /**
     * Returns the logged-in user's record from the users table, read afresh from the Store on each
     * call.
     */
    private JSONObject me() {
        return store(app).find("users", "UId", "1");
    }

    /**
     * The adapter count includes one row beyond the data: after the delete below, one stored
     * address still gives a count of 2.
     */
    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The mall, opened from the 我的 tab of the main screen the login started. */
    private PointsMallActivity mall() {
        MainActivity host = FlMineTest.mine(toMain);
        // The mall opens from the my-centre tab, so the main screen is built anew on each call.
        return (PointsMallActivity) FlMineTest.open(host, R.id.ll_jfsc);
    }

    /** The "+" of the AnimShopButton stepper ("-", count, "+"). */
    private static void more(PointMallExchangeActivity exchange) {
        // Child 2 is the plus button; one tap takes the count from 1 to 2.
        click(((ViewGroup) exchange.findViewById(R.id.btn_anim_shop)).getChildAt(2));
    }

    @Test
    public void exchangesTwoOfAGoodToANewAddressThenSeesTheRecord() {
        PointsMallActivity mall = mall();
        // Row 0 is awaited until more than 5 items are listed.
        click(row(mall, R.id.recyclerView, 0, 5));
        PointsMallDetailActivity detail = (PointsMallDetailActivity) next(mall);
        until("the good", () -> text(detail, R.id.txt_title).equals("环保帆布袋"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_submit).getVisibility());
        click(detail.findViewById(R.id.btn_submit));
        PointMallExchangeActivity exchange = (PointMallExchangeActivity) next(detail);
        until("the default address", () -> text(exchange, R.id.txt_name).equals("王芳"));
        more(exchange);
        assertEquals("x2", text(exchange, R.id.txt_exec_count));
        // Two of the good at 30 points each give 60.
        assertEquals("60", text(exchange, R.id.txt_points_all));

        click(exchange.findViewById(R.id.ll_address));
        AddressListActivity addresses = (AddressListActivity) next(exchange);
        // Waiting for both existing addresses ensures the list has loaded before the add option is
        // tapped.
        row(addresses, R.id.recyclerView, 1, 2);
        click(addresses.findViewById(R.id.txt_bar_option));
        AddressManageActivity add = (AddressManageActivity) next(addresses);
        type(add, R.id.edt_phone, "13700000003");
        type(add, R.id.edt_address, "苏州市吴中区木渎镇灵岩路 3 号");
        // The first submit lacks the recipient and is rejected with a toast.
        click(add.findViewById(R.id.btn_submit));
        toast("请输入收货人");
        type(add, R.id.edt_people, "王小明");
        click(add.findViewById(R.id.btn_submit));
        until("the new address", add::isFinishing);
        // The add screen's result is not passed back to the list, so code 2 is delivered by hand;
        // the list then reloads and shows a third address.
        shadowOf(addresses).receiveResult(new Intent(addresses, AddressManageActivity.class), 2, null);
        View added = row(addresses, R.id.recyclerView, 2, 3);
        assertEquals("王小明", rowText(added, R.id.txt_name));
        // Choosing the address returns it to the exchange screen at once, so its fields are
        // asserted without waiting.
        click(added);
        assertEquals("王小明", text(exchange, R.id.txt_name));
        assertEquals("苏州市吴中区木渎镇灵岩路 3 号", text(exchange, R.id.txt_address));

        type(exchange, R.id.edt_remarks, "请在周末送达");
        click(exchange.findViewById(R.id.txt_submit));
        until("the exchange", exchange::isFinishing);
        toast("兑换成功");
        // After reloading, the mall shows 120 − 60 = 60 points left.
        until("the mall reloaded", () -> text(mall, R.id.txt_can_use_point).equals("60"));
        assertEquals(44, store(app).find("martGoods", "GoodId", "g1").getIntValue("SaleCount"));

        click(mall.findViewById(R.id.ll_jfdh));
        Activity records = next(mall);
        View record = row(records, R.id.recyclerView, 0, 2);
        // The record shows the points spent as a negative amount, the 60 of this exchange.
        assertEquals("-60", rowText(record, R.id.txt_points));
        click(record);
        PointsExchangeDetailActivity shown = (PointsExchangeDetailActivity) next(records);
        until("the record", () -> text(shown, R.id.txt_name).equals("王小明"));
        assertEquals("环保帆布袋", text(shown, R.id.txt_title));
        assertEquals("x2", text(shown, R.id.txt_count));
        assertEquals("请在周末送达", text(shown, R.id.txt_remark));
    }

    @Test
    public void exchangeNeedsEnoughPointsAndIsOfferedOnlyWhenPossible() {
        PointsMallActivity mall = mall();
        // Row 3 costs more than the user's points, so its exchange tap starts nothing.
        click(row(mall, R.id.recyclerView, 3, 5).findViewById(R.id.txt_exchange));
        assertNull("no exchange for a good dearer than the points", shadowOf(mall).getNextStartedActivity());
        click(row(mall, R.id.recyclerView, 1, 5).findViewById(R.id.txt_exchange));
        PointMallExchangeActivity exchange = (PointMallExchangeActivity) next(mall);
        assertEquals("保温杯", text(exchange, R.id.txt_title));
        until("the default address", () -> text(exchange, R.id.txt_name).equals("王芳"));
        // One tap takes the count to 2, which the user's points cannot cover, so the submit is
        // refused and the screen stays open.
        more(exchange);
        click(exchange.findViewById(R.id.txt_submit));
        toast("积分不足");
        assertFalse(exchange.isFinishing());
        // The refused exchange leaves the 120 points untouched.
        assertEquals(120, me().getIntValue("TotalPointSum"));

        // The detail screen is started directly for good g5, which the test expects to show
        // without the submit button.
        PointsMallDetailActivity soldOut = start(PointsMallDetailActivity.class,
                new Intent().putExtra("GoodId", "g5").putExtra("fromWhere", "PointsMallActivity"));
        until("the good", () -> text(soldOut, R.id.txt_title).equals("雨伞"));
        assertEquals(View.GONE, soldOut.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void editsSetsTheDefaultAndDeletesAddresses() {
        AddressListActivity addresses = start(AddressListActivity.class);
        View second = row(addresses, R.id.recyclerView, 1, 2);
        // The second row is not the default, so it offers to become one.
        assertEquals("设为默认", rowText(second, R.id.txt_select));
        click(second.findViewById(R.id.txt_select));
        // Setting the default moves that address to the top row.
        until("the new default", () -> rowText(row(addresses, R.id.recyclerView, 0, 2), R.id.txt_name).equals("王建国"));
        assertEquals("默认地址", rowText(row(addresses, R.id.recyclerView, 0, 2), R.id.txt_select));

        click(row(addresses, R.id.recyclerView, 1, 2).findViewById(R.id.txt_edit));
        AddressManageActivity edit = (AddressManageActivity) next(addresses);
        assertEquals("苏州市吴中区木渎镇中山东路 88 号", text(edit, R.id.edt_address));
        // A five-digit phone is rejected with a toast; a number with an area code and a hyphen is
        // accepted below.
        type(edit, R.id.edt_phone, "12345");
        click(edit.findViewById(R.id.btn_submit));
        toast("请输入正确的联系电话");
        type(edit, R.id.edt_phone, "0512-66210001");
        click(edit.findViewById(R.id.btn_submit));
        until("the edit", edit::isFinishing);
        // The edit saved the new phone on address a1, which is now in row 1.
        assertEquals("0512-66210001", store(app).find("revAddrs", "RevAddrId", "a1").getString("Phone"));

        // Deleting the top row, the new default, leaves only a1 in the Store.
        click(row(addresses, R.id.recyclerView, 0, 2).findViewById(R.id.txt_delete));
        until("the row gone", () -> count(addresses) == 2);
        JSONArray left = store(app).table("revAddrs");
        assertEquals(1, left.size());
        assertEquals("a1", left.getJSONObject(0).getString("RevAddrId"));
    }
}
