package com.galnevik.zpzz.bean;

import java.math.BigDecimal;

/**
 * The wallet: the WeChat account withdrawals go to (empty until bound) and the balance.
 */
public class WalletQueryResponse {

    private String account;
    private BigDecimal balance;

    public String getAccount() {
        return account;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
