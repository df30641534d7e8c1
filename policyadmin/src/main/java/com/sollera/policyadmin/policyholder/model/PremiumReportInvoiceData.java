/*
 * Records one premium report for a policy: the policy locator, the report's timestamp and locator,
 * and a flag for whether a Seg invoice was generated for it. Instances are built through the
 * single four-argument constructor and can be changed afterwards through the setters.
 */
package com.sollera.policyadmin.policyholder.model;

public class PremiumReportInvoiceData {

	private Integer id;

	private String policyLocator;
	private String premiumReportTimestamp;

	private String premiumReportLocator;

	/**
	 * The accessors isSegInvoiceGenerated and setSegInvoiceGenerated follow the JavaBeans rule for
	 * booleans, so bean tools see the property as "segInvoiceGenerated" and not
	 * "isSegInvoiceGenerated".
	 */
	private boolean isSegInvoiceGenerated;

	public String getPolicyLocator() {
		return policyLocator;
	}

	public void setPolicyLocator(String policyLocator) {
		this.policyLocator = policyLocator;
	}

	public String getPremiumReportTimestamp() {
		return premiumReportTimestamp;
	}

	public void setPremiumReportTimestamp(String premiumReportTimestamp) {
		this.premiumReportTimestamp = premiumReportTimestamp;
	}

	public String getPremiumReportLocator() {
		return premiumReportLocator;
	}

	public void setPremiumReportLocator(String premiumReportLocator) {
		this.premiumReportLocator = premiumReportLocator;
	}

	public boolean isSegInvoiceGenerated() {
		return isSegInvoiceGenerated;
	}

	public void setSegInvoiceGenerated(boolean isSegInvoiceGenerated) {
		this.isSegInvoiceGenerated = isSegInvoiceGenerated;
	}

	/**
	 * Lists all five fields, id included, in declaration order.
	 */
	@Override
	public String toString() {
		return "PremiumReportInvoiceData [id=" + id + ", policyLocator=" + policyLocator
				+ ", premiumReportTimestamp=" + premiumReportTimestamp + ", premiumReportLocator="
				+ premiumReportLocator + ", isSegInvoiceGenerated=" + isSegInvoiceGenerated + "]";
	}

	/**
	 * This is the only constructor declared, so Java provides no default no-argument constructor
	 * and every instance must be built with all four values; id is not among them.
	 */
	public PremiumReportInvoiceData(String policyLocator, String premiumReportTimestamp, String premiumReportLocator,
			boolean isSegInvoiceGenerated) {
		super();
		this.policyLocator = policyLocator;
		this.premiumReportTimestamp = premiumReportTimestamp;
		this.premiumReportLocator = premiumReportLocator;
		this.isSegInvoiceGenerated = isSegInvoiceGenerated;
	}

}
