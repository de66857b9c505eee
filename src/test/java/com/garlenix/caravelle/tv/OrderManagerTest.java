/*
 * Checks the order store against a real DBHelper. Three orders are created and one is marked paid
 * with raw SQL. getAllOrder must then return only the two unpaid ones, in creation order, with
 * every field kept. deleteOrder reports true only for a row that still exists.
 */
package com.garlenix.caravelle.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlenix.caravelle.tv.database.DBHelper;
import com.garlenix.caravelle.tv.database.Order;
import com.garlenix.caravelle.tv.database.OrderManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class OrderManagerTest extends AppTest {

    @Test
    public void listsUnpaidOrdersAndDeletesByOrderId() throws Exception {
        DBHelper helper = new DBHelper(app());
        OrderManager orders = new OrderManager(helper);
        orders.createOrder("6", "alipay", "pack", "pay1", "check1", "A1");
        orders.createOrder("1", "wx", "pack", "pay2", "check2", "A2");
        orders.createOrder("1", "wx", "pack", "pay3", "check3", "A3");
        // The table name is bracketed because order is an SQL keyword. Setting isSuccess to 1 is
        // what removes A3 from the unpaid list.
        helper.getOrderDao().updateRaw("update [order] set isSuccess = 1 where orderid = ?", "A3");

        List<Order> unpaid = orders.getAllOrder();
        assertEquals(2, unpaid.size());
        Order first = unpaid.get(0);
        assertEquals(Arrays.asList("6", "alipay", "pack", "pay1", "check1", "A1"), Arrays.asList(
                first.paytype, first.payway, first.xmname, first.paymentid, first.checkInfo, first.orderid));
        assertEquals("A2", unpaid.get(1).orderid);

        assertTrue(orders.deleteOrder("A1"));
        // Deleting the same id a second time finds no row and returns false.
        assertFalse(orders.deleteOrder("A1"));
        assertEquals(1, orders.getAllOrder().size());
    }
}
