/*
 * Holds one named tax line with its amount and currency, all kept as strings, for Jackson to fill
 * through its setters or for direct construction.
 */
package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties
public class TaxGroup {
    private String name;
    /**
     * The amount stays as text, so any arithmetic needs the caller to convert it first, for
     * example to BigDecimal.
     */
    private String amount;
    private String amountCurrency;
	public String getName() {
		return name;
	}
	public String getAmount() {
		return amount;
	}
	public String getAmountCurrency() {
		return amountCurrency;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setAmountCurrency(String amountCurrency) {
		this.amountCurrency = amountCurrency;
	}
	public TaxGroup() {
		super();
	}
	/**
	 * Parameters follow field order, and all three are Strings, so swapped arguments still
	 * compile.
	 */
	public TaxGroup(String name, String amount, String amountCurrency) {
		super();
		this.name = name;
		this.amount = amount;
		this.amountCurrency = amountCurrency;
	}
	@Override
	public String toString() {
		return "TaxGroup(name=" + this.getName() + ", amount=" + this.getAmount() + ", amountCurrency=" + this.getAmountCurrency() + ")";
	}
}
