// Test helper: completes a recharge order as a payment service would. No payment service reaches this machine,
// so only the tests, which need a funded company, may do this.
package backend;

public final class PaidOrders {
    private PaidOrders() {
    }

    /** Marks a pending recharge order paid: the company's balance grows by its money. False for any other order. */
    public static boolean recharge(BackendServer server, String orderId) {
        synchronized (server.store) {
            Store.Order o = server.store.orders.get(orderId);
            if (o == null || o.paid || o.type != 1) return false;
            Store.Company c = server.store.companies.get(o.companyId);
            o.paid = true;
            c.available += o.money;
            server.store.ledger(new Store.Party(null, c), 1, "充值", o.money);
            return true;
        }
    }
}
