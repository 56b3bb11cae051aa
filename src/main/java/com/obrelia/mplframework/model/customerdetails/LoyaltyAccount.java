/*
 * Describes one loyalty account: card identifiers and type strings, a nickname, a default flag and
 * the LoyaltyProgram it belongs to. Accessors read and assign fields without checks.
 */
package com.obrelia.mplframework.model.customerdetails;

public class LoyaltyAccount  {

        private String accountType;
        private String cardAlias;
        private String cardNumber;
        private String cardType;
        /**
         * Primitive, so it reads false when never set, whereas the String fields and
         * loyaltyProgram stay null.
         */
        private boolean isDefault;
        /**
         * Held by reference: getLoyaltyProgram returns the same instance that setLoyaltyProgram
         * stored.
         */
        private LoyaltyProgram loyaltyProgram;
        private String nickName;

        public String getAccountType () {
            return accountType;
        }

        public String getCardAlias () {
            return cardAlias;
        }

        public String getCardNumber () {
            return cardNumber;
        }

        public String getCardType () {
            return cardType;
        }

        public LoyaltyProgram getLoyaltyProgram () {
            return loyaltyProgram;
        }

        public String getNickName () {
            return nickName;
        }

        public void setAccountType(String accountType) {

            this.accountType = accountType;
        }

        public void setCardAlias(String cardAlias) {

            this.cardAlias = cardAlias;
        }

        public void setCardNumber(String cardNumber) {

            this.cardNumber = cardNumber;
        }

        public void setCardType(String cardType) {

            this.cardType = cardType;
        }

        /**
         * The setter is named setIsDefault but its getter is isDefault() below, so code that pairs
         * accessors by name must match these two.
         */
        public void setIsDefault(boolean isDefault) {

            this.isDefault = isDefault;
        }

        public void setLoyaltyProgram(LoyaltyProgram loyaltyProgram) {

            this.loyaltyProgram = loyaltyProgram;
        }

        public void setNickName(String nickName) {

            this.nickName = nickName;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
