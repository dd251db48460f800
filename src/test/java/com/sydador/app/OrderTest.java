/*
 * Robolectric tests of ordering, from product selection to the success screen. products() logs in,
 * opens the first customer's product list and leaves that customer screen in a field. Tests then
 * enter quantities through the number dialog and check the footer count and total. placeOrder()
 * builds a two-line order on the checkout screen, where tests toggle and step lines, recompute
 * totals and submit to the backend. Other tests check views reused while scrolling, a failing
 * server, an order with no lines selected, and the success screen's exits.
 */
package com.sydador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sydador.app.bean.Customer;
import com.sydador.app.bean.Orders;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.features.achieve.AchieveActivity;
import com.sydador.app.features.customer.MainCustomActivity;
import com.sydador.app.features.order.OrderSucActivity;
import com.sydador.app.features.order.PlaceOrderActivity;
import com.sydador.app.features.product.ProductActivity;
import com.sydador.app.view.NumberInputDialog;
import com.sydador.util.CacheManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class OrderTest extends AppHarness {
    /**
     * The customer screen opened by the latest products() call; kept so a test can assert that
     * placing an order also finishes it.
     */
    private MainCustomActivity customers;

    private ProductActivity products() {
        customers = loggedIn();
        RecyclerView list = (RecyclerView) customers.findViewById(R.id.mes_recyclerView);
        waitFor("customers", () -> list.getChildCount() > 0);
        // The products fetched at login must not reach the product screen as a second list.
        settle();
        // Row 0 is the first fixture customer, so the checkout header later expects KH001.
        click(list.getChildAt(0).findViewById(R.id.image_add));
        ProductActivity activity = follow(customers, ProductActivity.class);
        // Waits until product rows are bound, so callers can index them directly.
        waitFor("products", () -> rows(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView rows(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.mes_recyclerView);
    }

    private static View row(Activity activity, int position, int id) {
        return rows(activity).getChildAt(position).findViewById(id);
    }

    /** Taps the view that opens the number dialog, types the number and confirms it. */
    private static void enter(View opener, String number) {
        click(opener);
        NumberInputDialog dialog = latestDialog(NumberInputDialog.class);
        View content = dialog.getWindow().getDecorView();
        find(content, EditText.class).setText(number);
        find(content, android.widget.Button.class).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chosenQuantitiesFillTheFooterAndGoToCheckout() {
        ProductActivity activity = products();
        assertEquals("CP001", text(rows(activity).getChildAt(0), R.id.tv_new_title));
        assertEquals("￥:12.50", text(rows(activity).getChildAt(0), R.id.tv_new_price));
        // The footer stays hidden while no product has a quantity.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_shopping_footer).getVisibility());

        // Entering a quantity swaps the row's add button for the number stepper and reveals the
        // footer.
        enter(row(activity, 0, R.id.add_product), "3");
        assertEquals(View.GONE, row(activity, 0, R.id.add_product).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0, R.id.layout_num).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_shopping_footer).getVisibility());
        enter(row(activity, 2, R.id.add_product), "2");
        // 3 × 12.50 = 37.50 for row 0, so row 2 contributes 111.10 − 37.50 = 73.60, that is 2 ×
        // 36.80; the footer counts 3 + 2 = 5 boxes.
        assertEquals("共5箱", text(activity, R.id.tv_shopping_amount));
        assertEquals("¥111.10", text(activity, R.id.tv_store_total));

        click(activity.findViewById(R.id.btn_shopping_account));
        PlaceOrderActivity order = follow(activity, PlaceOrderActivity.class);
        // Price and count travel as strings in the intent, and "des" holds only the two chosen
        // products.
        assertEquals("111.10", order.getIntent().getStringExtra("price"));
        assertEquals("5", order.getIntent().getStringExtra("account"));
        assertEquals(2, ((java.util.List<?>) order.getIntent().getSerializableExtra("des")).size());
    }

    @Test
    public void stepsZeroAndEmptyEntriesKeepTheRowsAndTotalsRight() {
        ProductActivity activity = products();
        enter(row(activity, 1, R.id.add_product), "1");
        // Two plus taps take 1 to 3; 3 × 8.00 = 24.00 shows row 1 costs 8.00.
        click(row(activity, 1, R.id.btn_add));
        click(row(activity, 1, R.id.btn_add));
        assertEquals("3", text(rows(activity).getChildAt(1), R.id.text_number));
        assertEquals("¥24.00", text(activity, R.id.tv_store_total));

        // An empty entry leaves the previous quantity of 3 unchanged.
        enter(row(activity, 1, R.id.text_number), "");
        assertEquals("3", text(rows(activity).getChildAt(1), R.id.text_number));
        // After 999999 the plus button refuses to add more and toasts instead.
        enter(row(activity, 1, R.id.text_number), "999999");
        click(row(activity, 1, R.id.btn_add));
        assertEquals("最大值不能再添加", ShadowToast.getTextOfLatestToast());
        // From 1, one minus tap reaches 0, which puts back the add button and hides the footer
        // because no other row is chosen.
        enter(row(activity, 1, R.id.text_number), "1");
        click(row(activity, 1, R.id.btn_subtract));
        assertEquals(View.VISIBLE, row(activity, 1, R.id.add_product).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_shopping_footer).getVisibility());

        enter(row(activity, 3, R.id.add_product), "4");
        // Typing 0 in the dialog has the same effect as stepping down to zero.
        enter(row(activity, 3, R.id.text_number), "0");
        assertEquals(View.VISIBLE, row(activity, 3, R.id.add_product).getVisibility());
        assertEquals(View.GONE, row(activity, 3, R.id.layout_num).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_shopping_footer).getVisibility());
    }

    @Test
    public void scrolledRowsShowOnlyTheirOwnProductAndQuantity() {
        JsonArray many = new JsonArray();
        for (int i = 0; i < 30; i++) {
            // Fifteen priced products, then fifteen empty objects whose rows must show blank text.
            many.add(new JsonParser().parse(i < 15 ? "{\"uuid\":\"p" + i + "\",\"code\":\"CP" + i + "\",\"title\":\"商品" + i + "\",\"price\":\"1.00\"}" : "{}"));
        }
        backend.data.add("products", many);
        ProductActivity activity = products();
        // Only row 0 gets a quantity, so any other row showing 3 or a hidden add button means a
        // reused view kept row 0's state.
        enter(row(activity, 0, R.id.add_product), "3");
        scrollThrough(rows(activity), (position, row) -> {
            assertEquals(position < 15 ? "CP" + position : "", text(row, R.id.tv_new_title));
            assertEquals(position < 15 ? "商品" + position : "", text(row, R.id.tv_new_name));
            assertEquals(position < 15 ? "￥:1.00" : "", text(row, R.id.tv_new_price));
            assertEquals(position == 0 ? "3" : "0", text(row, R.id.text_number));
            assertEquals(position == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.add_product).getVisibility());
        });
        enter(row(activity, 1, R.id.add_product), "2");
        // Row 0's 3 plus row 1's 2 make 5 boxes at 1.00 each, 5.00 in total.
        assertEquals("共5箱", text(activity, R.id.tv_shopping_amount));
        assertEquals("¥5.00", text(activity, R.id.tv_store_total));
    }

    /**
     * Chooses 2 of the first product and 1 of the second, goes to checkout and waits until both
     * order lines are bound.
     */
    private PlaceOrderActivity placeOrder() {
        ProductActivity activity = products();
        enter(row(activity, 0, R.id.add_product), "2");
        enter(row(activity, 1, R.id.add_product), "1");
        click(activity.findViewById(R.id.btn_shopping_account));
        PlaceOrderActivity order = follow(activity, PlaceOrderActivity.class);
        waitFor("order lines", () -> rows(order).getChildCount() == 2);
        return order;
    }

    @Test
    public void placeOrderRecomputesAndSubmits() {
        PlaceOrderActivity order = placeOrder();
        assertEquals("KH001-东方超市", text(order, R.id.custom_name));
        assertEquals("收货人：张伟", text(order, R.id.benyue));
        assertEquals("电话：13911110001", text(order, R.id.leiji));
        assertEquals("收货地址：北京市朝阳区建国路1号", text(order, R.id.benyue_t));
        // 2 × 12.50 + 1 × 8.00 = 33.00.
        assertEquals("¥33.00", text(order, R.id.tv_store_total));
        // The line order on this screen is not assumed: the 8.00 line is found by its name and the
        // other line is 1 − cheap.
        int cheap = "绿茶 500ml×15".equals(text(rows(order).getChildAt(0), R.id.tv_new_name)) ? 0 : 1;

        // Unchecking a line disables its stepper and drops it from the sums: 33.00 − 8.00 = 25.00,
        // leaving 2 boxes.
        click(row(order, cheap, R.id.checkBox));
        assertFalse(row(order, cheap, R.id.btn_add).isEnabled());
        assertEquals("¥25.00", text(order, R.id.tv_store_total));
        assertEquals("共2箱", text(order, R.id.tv_shopping_amount));
        // The remaining line goes from 2 to 3: 3 × 12.50 = 37.50.
        click(row(order, 1 - cheap, R.id.btn_add));
        assertEquals("¥37.50", text(order, R.id.tv_store_total));
        // Rechecking and stepping the cheap line to 2 gives 37.50 + 16.00 = 53.50 and 3 + 2 = 5
        // boxes.
        click(row(order, cheap, R.id.checkBox));
        click(row(order, cheap, R.id.btn_add));
        assertEquals("¥53.50", text(order, R.id.tv_store_total));
        assertEquals("共5箱", text(order, R.id.tv_shopping_amount));

        ((EditText) order.findViewById(R.id.edit_bz)).setText("下午送货");
        click(order.findViewById(R.id.btn_shopping_account));
        // A successful submit finishes both the checkout and the customer screen that started the
        // flow.
        waitFor("order placed", order::isFinishing);
        assertTrue(customers.isFinishing());
        follow(order, OrderSucActivity.class);
        String orders = get("api/order?token=" + LoginSession.getToken(order));
        // The backend's stored order must carry the remark and the recomputed total, not the 33.00
        // passed in the intent; the response text is the failure message.
        assertTrue(orders, orders.contains("\"description\":\"下午送货\"") && orders.contains("\"total_price\":\"53.50\""));
    }

    @Test
    public void scrolledLinesKeepTheirSelectionAndAmounts() {
        // Thirty lines at 1 each with amounts 1 to 30, which sum to 465 and match the price and
        // count extras.
        ArrayList<Orders.Detail> lines = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            Orders.Detail line = new Orders.Detail();
            line.setCode("CP" + i);
            line.setPrice("1");
            line.setAmount(String.valueOf(i + 1));
            lines.add(line);
        }
        // The screen is opened directly, so the first fixture customer is cached under the same
        // key the plus button fills.
        CacheManager.getInstance(RuntimeEnvironment.getApplication()).put("custom", new Gson().fromJson(backend.data.getAsJsonArray("customers").get(0), Customer.class));
        PlaceOrderActivity order = open(PlaceOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
                .putExtra("des", lines).putExtra("price", "465.00").putExtra("account", "465"));
        click(row(order, 0, R.id.checkBox));
        click(row(order, 1, R.id.btn_add));
        assertEquals("¥465.00", text(order, R.id.tv_store_total));
        scrollThrough(rows(order), (position, row) -> {
            assertEquals(position != 0, ((CheckBox) row.findViewById(R.id.checkBox)).isChecked());
            assertEquals(position != 0, row.findViewById(R.id.btn_add).isEnabled());
            assertEquals(String.valueOf(position == 1 ? 3 : position + 1), text(row, R.id.text_number));
        });
        assertEquals("¥465.00", text(order, R.id.tv_store_total));
        click(row(order, 2, R.id.btn_add));
        assertEquals("¥466.00", text(order, R.id.tv_store_total));
    }

    @Test
    public void submitWithoutTheServerClosesItsDialog() {
        PlaceOrderActivity order = placeOrder();
        // Stopping the backend after the lines are bound makes only the submit fail.
        backend.stop();
        click(order.findViewById(R.id.btn_shopping_account));
        waitForToast("网络繁忙，请稍等！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(order.isFinishing());
    }

    @Test
    public void nothingCheckedSendsNothing() {
        PlaceOrderActivity order = placeOrder();
        click(row(order, 0, R.id.checkBox));
        click(row(order, 1, R.id.checkBox));
        // With both lines unchecked the total is 0.00, and submit toasts instead of sending.
        assertEquals("¥0.00", text(order, R.id.tv_store_total));
        click(order.findViewById(R.id.btn_shopping_account));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Pending work settles first so that a late request would already have reached the
        // backend; its order list must still be empty.
        settle();
        assertFalse(order.isFinishing());
        assertEquals("{\"success\":true,\"data\":[]}", get("api/order?token=" + LoginSession.getToken(order)));
    }

    @Test
    public void successScreenLeadsOn() {
        // Opened with no intent, so the screen's buttons must work without extras.
        OrderSucActivity done = open(OrderSucActivity.class, null);
        click(done.findViewById(R.id.xd_button));
        assertEquals(MainCustomActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        click(done.findViewById(R.id.yj_button));
        assertEquals(AchieveActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // Back opens the product screen and finishes the success screen.
        done.onBackPressed();
        assertEquals(ProductActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
