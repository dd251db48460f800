/*
 * Robolectric tests of the customer list screen reached after loggedIn(). They cover the rows and
 * avatars, the toolbar action to the user screen, and views reused while scrolling. They also
 * cover the detail screen's call and order buttons, the plus button that caches the chosen
 * customer, and the double back press that logs out. Each test reads the backend's fixture
 * customers, and one test replaces them before the screen loads.
 */
package com.sydador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sydador.app.bean.Customer;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.features.customer.CustomDecActivity;
import com.sydador.app.features.customer.MainCustomActivity;
import com.sydador.app.features.product.ProductActivity;
import com.sydador.app.features.user.UserActivity;
import com.sydador.util.CacheManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CustomerTest extends AppHarness {

    /**
     * Returns the list only once all six fixture customers are bound, so callers can index rows 0
     * to 5 without racing the asynchronous load.
     */
    private RecyclerView customerList(MainCustomActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mes_recyclerView);
        waitFor("customers", () -> list.getChildCount() == 6);
        return list;
    }

    @Test
    public void listShowsEveryCustomerAndTheMenuOpensTheUserScreen() {
        MainCustomActivity activity = loggedIn();
        RecyclerView list = customerList(activity);
        assertEquals("KH001", text(list.getChildAt(0), R.id.tv_new_name));
        assertEquals("东方超市", text(list.getChildAt(0), R.id.tv_new_address));
        // One expected drawable per row, in list order; rows 0 and 5 both expect custom03.
        int[] avatars = {R.drawable.custom03, R.drawable.custom06, R.drawable.custom08, R.drawable.custom10, R.drawable.custom13, R.drawable.custom03};
        for (int i = 0; i < avatars.length; i++) {
            ImageView avatar = (ImageView) list.getChildAt(i).findViewById(R.id.iv_header);
            // getCreatedFromResId compares the resource the drawable was built from, not the
            // pixels, so the row's chosen resource id is what is checked.
            assertEquals(avatars[i], shadowOf(avatar.getDrawable()).getCreatedFromResId());
        }

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only if some handler took the item, so a missing or
        // unhandled action fails here rather than at follow().
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_done, 0));
        follow(activity, UserActivity.class);
    }

    @Test
    public void scrolledRowsShowOnlyTheirOwnCustomer() {
        // Thirty customers: the first fifteen carry a code and title, the rest an empty code and
        // no title. A reused row view that kept an earlier customer's text therefore shows up as a
        // mismatch on positions 15 to 29.
        JsonArray customers = new JsonArray();
        for (int i = 0; i < 30; i++) {
            customers.add(new JsonParser().parse(i < 15 ? "{\"code\":\"KH" + i + "\",\"title\":\"店" + i + "\"}" : "{\"code\":\"\"}"));
        }
        backend.data.add("customers", customers);
        RecyclerView list = (RecyclerView) loggedIn().findViewById(R.id.mes_recyclerView);
        // Waits only for the first bound rows; scrollThrough visits the remaining positions and
        // binds them as it goes.
        waitFor("customers", () -> list.getChildCount() > 0);
        scrollThrough(list, (position, row) -> {
            assertEquals(position < 15 ? "KH" + position : "", text(row, R.id.tv_new_name));
            assertEquals(position < 15 ? "店" + position : "", text(row, R.id.tv_new_address));
        });
    }

    @Test
    public void rowOpensTheDetailWhichCallsAndOrders() {
        MainCustomActivity activity = loggedIn();
        // Row 1 is the second fixture customer, KH002, whose details the following asserts expect
        // on the detail screen.
        click(customerList(activity).getChildAt(1).findViewById(R.id.re));
        CustomDecActivity detail = follow(activity, CustomDecActivity.class);
        assertEquals("KH002", text(detail, R.id.tv_new_name));
        assertEquals("顺发便利店", text(detail, R.id.tv_new_num));
        assertEquals("李娜", text(detail, R.id.text_name));
        assertEquals("北京市海淀区中关村大街2号", text(detail, R.id.text_adress));

        // The phone row starts an ACTION_CALL intent whose data is the customer's number as a tel:
        // URI.
        click(detail.findViewById(R.id.rl_phone));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911110002", call.getDataString());

        click(detail.findViewById(R.id.xd_button));
        // The order button finishes the detail screen and starts ProductActivity, so back from
        // products does not return to the detail.
        assertTrue(detail.isFinishing());
        follow(detail, ProductActivity.class);
    }

    @Test
    public void plusOpensProductsForThatCustomer() {
        MainCustomActivity activity = loggedIn();
        click(customerList(activity).getChildAt(2).findViewById(R.id.image_add));
        follow(activity, ProductActivity.class);
        // The plus button stores the row's Customer under the "custom" cache key before opening
        // products; row 2 holds KH003.
        assertEquals("KH003", ((Customer) CacheManager.getInstance(activity).getObject("custom")).getCode());
    }

    @Test
    public void backTwiceWithinTwoSecondsLogsOutAndCloses() throws Exception {
        MainCustomActivity activity = loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        // The token is read before logout so the backend can still be asked about it after the
        // session has been cleared.
        String token = LoginSession.getToken(app);

        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Sleeping 2.2 seconds lets the two-second window lapse, so the next press counts as a
        // first press again: it repeats the toast and the screen stays open.
        Thread.sleep(2200);
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This press comes within two seconds of the previous one, so it finishes the screen and
        // clears the session, leaving an empty token.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(LoginSession.isLoggedIn(app));
        assertEquals("", LoginSession.getToken(app));
        // The backend rejecting the old token shows the logout also reached the server, not just
        // local state.
        waitFor("logout on the backend", () -> get("api/profile?token=" + token).contains("\"success\":false"));
    }
}
