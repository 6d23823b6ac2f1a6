/*
 * Wraps the wallet figures returned by MineModelService.userWallet and wallet, three balances held
 * as Strings under data.
 */
package com.altedex.office.mobel;

/**
 * 钱包
 */

public class WalletBean extends BaseModel {

    private Wallet data;

    public Wallet getData() {
        return data;
    }

    public void setData(Wallet data) {
        this.data = data;
    }

    /**
     * Non-static, so a Wallet needs an enclosing WalletBean instance.
     */
    public class Wallet{
        /**
         * availableBalance : 0
         * occupyBalance : 0
         * totalBalance : 0
         */

        private String availableBalance;
        private String occupyBalance;
        private String totalBalance;

        /**
         * The accessor names differ from the field names: getAvailableBalace and
         * setAvailableBalace read and write availableBalance, and the other two pairs follow the
         * same pattern, so the property names these methods expose are not the field names.
         */
        public String getAvailableBalace() {
            return availableBalance;
        }

        public void setAvailableBalace(String availableBalace) {
            this.availableBalance = availableBalace;
        }

        public String getOccupyBalace() {
            return occupyBalance;
        }

        public void setOccupyBalace(String occupyBalace) {
            this.occupyBalance = occupyBalace;
        }

        public String getTotalBalace() {
            return totalBalance;
        }

        public void setTotalBalace(String totalBalace) {
            this.totalBalance = totalBalace;
        }
    }
}
