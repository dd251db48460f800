/*
 * Request body for placing an order. Callers fill the four fields through setters only, while each
 * Detail line can be both read and written by the screens. Only Detail is Serializable, so single
 * lines can travel in an Intent or Bundle but the whole order cannot.
 */
package com.sydador.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The order posted to api/order: the customer, a note, the total and its lines.
 */
public class Orders {
    private String customer_uuid;
    private String description;
    /**
     * Kept as text like the line prices; nothing here checks that it equals the sum of price times
     * amount over the details.
     */
    private String total_price;
    private List<Detail> details;

    public void setCustomer_uuid(String customer_uuid) {
        this.customer_uuid = customer_uuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setDetails(List<Detail> details) {
        // The list is stored as given, not copied, so later changes to the caller's list show up
        // in this order.
        this.details = details;
    }

    /**
     * One product line; amount and price are kept as text, as the screens show them.
     */
    public static class Detail implements Serializable {
        private String uuid;
        private String code;
        private String title;
        private String price;
        /**
         * Being text, price and amount must be parsed before any sum: "3" times "2.50" gives 7.50
         * only after both are converted.
         */
        private String amount;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
