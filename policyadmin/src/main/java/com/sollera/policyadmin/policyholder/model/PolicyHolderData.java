/*
 * Holds one policyholder record as plain mutable fields: an Integer id and six text values for
 * value, timestamp, company name, mailing address, form of business and domicile. Callers fill it
 * either through the six-argument constructor or through the no-argument constructor plus setters,
 * and read it back through the getters.
 */
package com.sollera.policyadmin.policyholder.model;

public class PolicyHolderData {
	
	/**
	 * Neither constructor sets id, so it stays null until setId is called. Using Integer rather
	 * than int lets "no id yet" be told apart from an id of zero.
	 */
	private Integer id;
	private String policyHolderValue;
	/**
	 * The timestamp is kept as plain text; this class neither parses nor checks its format.
	 */
	private String policyHolderTimestamp;
	private String policyHolderCompanyName;
	private String policyHolderMailingAddress;
	private String policyHolderFormOfBusiness;
	private String policyHolderDomicile;
	/**
	 * Leaves every field null, for code that fills the object through its setters afterwards.
	 */
	public PolicyHolderData() {
		super();
	}
	
	/**
	 * Copies the six text arguments into their fields in the order given and leaves id null.
	 * Because all six parameters are Strings, swapping two arguments still compiles, so match each
	 * argument to its parameter name.
	 */
	public PolicyHolderData(String policyHolderValue, String policyHolderTimestamp, String policyHolderCompanyName,
			String policyHolderMailingAddress, String policyHolderFormOfBusiness, String policyHolderDomicile) {
		super();
		this.policyHolderValue = policyHolderValue;
		this.policyHolderTimestamp = policyHolderTimestamp;
		this.policyHolderCompanyName = policyHolderCompanyName;
		this.policyHolderMailingAddress = policyHolderMailingAddress;
		this.policyHolderFormOfBusiness = policyHolderFormOfBusiness;
		this.policyHolderDomicile = policyHolderDomicile;
	}


	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getPolicyHolderValue() {
		return policyHolderValue;
	}
	public void setPolicyHolderValue(String policyHolderValue) {
		this.policyHolderValue = policyHolderValue;
	}
	public String getPolicyHolderTimestamp() {
		return policyHolderTimestamp;
	}
	public void setPolicyHolderTimestamp(String policyHolderTimestamp) {
		this.policyHolderTimestamp = policyHolderTimestamp;
	}
	public String getPolicyHolderCompanyName() {
		return policyHolderCompanyName;
	}
	public void setPolicyHolderCompanyName(String policyHolderCompanyName) {
		this.policyHolderCompanyName = policyHolderCompanyName;
	}
	public String getPolicyHolderMailingAddress() {
		return policyHolderMailingAddress;
	}
	public void setPolicyHolderMailingAddress(String policyHolderMailingAddress) {
		this.policyHolderMailingAddress = policyHolderMailingAddress;
	}
	public String getPolicyHolderFormOfBusiness() {
		return policyHolderFormOfBusiness;
	}
	public void setPolicyHolderFormOfBusiness(String policyHolderFormOfBusiness) {
		this.policyHolderFormOfBusiness = policyHolderFormOfBusiness;
	}
	public String getPolicyHolderDomicile() {
		return policyHolderDomicile;
	}
	public void setPolicyHolderDomicile(String policyHolderDomicile) {
		this.policyHolderDomicile = policyHolderDomicile;
	}


	
}
