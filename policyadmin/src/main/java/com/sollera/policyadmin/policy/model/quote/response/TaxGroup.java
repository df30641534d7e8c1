/*
 * One named tax, with its amount and currency both kept as strings.
 */
package com.sollera.policyadmin.policy.model.quote.response;

public class TaxGroup {
    public String name;
    public String amount;
    public String amountCurrency;
}
