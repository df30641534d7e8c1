/*
 * Models one quote entry from a quote response. It holds the entry's locator, state, name and a
 * selected flag, an automated underwriting result, a single Characteristics object, and lists of
 * exposures and documents. It also holds fees and invoices with untyped elements, contract start
 * and end times, the locators of the related policyholder, policy and product, the product name,
 * and the creation and update times. Jackson creates it with the no-argument constructor and fills
 * it through the setters, taking the JSON keys from the setter names.
 */
package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class Root {
    private String locator;
    /**
     * A primitive boolean, so a response without this key leaves it false rather than null.
     */
    private boolean selected;
    /**
     * Held as free text; no fixed set of allowed states is enforced here.
     */
    private String state;
    private String name;
    private AutomatedUnderwritingResult automatedUnderwritingResult;
    private Characteristics characteristics;
    private List<Exposure> exposures;
    /**
     * Declared as List<Object>, so Jackson fills the elements with generic values such as maps,
     * lists, strings and numbers, and callers must inspect or cast each one.
     */
    private List<Object> fees;
    private List<Document> documents;
    /**
     * Its elements are untyped in the same way as fees.
     */
    private List<Object> invoices;
    /**
     * The contract times are raw strings, and nothing checks that the end comes after the start.
     */
    private String contractStartTimestamp;
    private String contractEndTimestamp;
    private String policyholderLocator;
    private String policyLocator;
    private String productLocator;
    private String productName;
    private String createdTimestamp;
    private String updatedTimestamp;
	public String getLocator() {
		return locator;
	}
	/**
	 * Jackson reads this is-prefixed getter as the accessor for the selected property.
	 */
	public boolean isSelected() {
		return selected;
	}
	public String getState() {
		return state;
	}
	public String getName() {
		return name;
	}
	public AutomatedUnderwritingResult getAutomatedUnderwritingResult() {
		return automatedUnderwritingResult;
	}
	public Characteristics getCharacteristics() {
		return characteristics;
	}
	public List<Exposure> getExposures() {
		return exposures;
	}
	public List<Object> getFees() {
		return fees;
	}
	public List<Document> getDocuments() {
		return documents;
	}
	public List<Object> getInvoices() {
		return invoices;
	}
	public String getContractStartTimestamp() {
		return contractStartTimestamp;
	}
	public String getContractEndTimestamp() {
		return contractEndTimestamp;
	}
	public String getPolicyholderLocator() {
		return policyholderLocator;
	}
	public String getPolicyLocator() {
		return policyLocator;
	}
	public String getProductLocator() {
		return productLocator;
	}
	public String getProductName() {
		return productName;
	}
	public String getCreatedTimestamp() {
		return createdTimestamp;
	}
	public String getUpdatedTimestamp() {
		return updatedTimestamp;
	}
	public void setLocator(String locator) {
		this.locator = locator;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setAutomatedUnderwritingResult(AutomatedUnderwritingResult automatedUnderwritingResult) {
		this.automatedUnderwritingResult = automatedUnderwritingResult;
	}
	public void setCharacteristics(Characteristics characteristics) {
		this.characteristics = characteristics;
	}
	public void setExposures(List<Exposure> exposures) {
		this.exposures = exposures;
	}
	public void setFees(List<Object> fees) {
		this.fees = fees;
	}
	public void setDocuments(List<Document> documents) {
		this.documents = documents;
	}
	public void setInvoices(List<Object> invoices) {
		this.invoices = invoices;
	}
	public void setContractStartTimestamp(String contractStartTimestamp) {
		this.contractStartTimestamp = contractStartTimestamp;
	}
	public void setContractEndTimestamp(String contractEndTimestamp) {
		this.contractEndTimestamp = contractEndTimestamp;
	}
	public void setPolicyholderLocator(String policyholderLocator) {
		this.policyholderLocator = policyholderLocator;
	}
	public void setPolicyLocator(String policyLocator) {
		this.policyLocator = policyLocator;
	}
	public void setProductLocator(String productLocator) {
		this.productLocator = productLocator;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setCreatedTimestamp(String createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}
	public void setUpdatedTimestamp(String updatedTimestamp) {
		this.updatedTimestamp = updatedTimestamp;
	}
	/**
	 * Positional constructor over all eighteen fields in declaration order. The boolean is second
	 * and many String parameters sit next to each other, so arguments passed in the wrong order
	 * can compile unnoticed.
	 */
	public Root(String locator, boolean selected, String state, String name,
			AutomatedUnderwritingResult automatedUnderwritingResult, Characteristics characteristics,
			List<Exposure> exposures, List<Object> fees, List<Document> documents, List<Object> invoices,
			String contractStartTimestamp, String contractEndTimestamp, String policyholderLocator,
			String policyLocator, String productLocator, String productName, String createdTimestamp,
			String updatedTimestamp) {
		super();
		this.locator = locator;
		this.selected = selected;
		this.state = state;
		this.name = name;
		this.automatedUnderwritingResult = automatedUnderwritingResult;
		this.characteristics = characteristics;
		this.exposures = exposures;
		this.fees = fees;
		this.documents = documents;
		this.invoices = invoices;
		this.contractStartTimestamp = contractStartTimestamp;
		this.contractEndTimestamp = contractEndTimestamp;
		this.policyholderLocator = policyholderLocator;
		this.policyLocator = policyLocator;
		this.productLocator = productLocator;
		this.productName = productName;
		this.createdTimestamp = createdTimestamp;
		this.updatedTimestamp = updatedTimestamp;
	}
	public Root() {
		super();
	}
	@Override
	public String toString() {
		// Joins the result of every getter, so nested objects and lists print through their own
		// toString methods and null fields print as null. The output grows with the number of
		// exposures and documents.
		return "Root(locator=" + this.getLocator() + ", selected=" + this.isSelected() + ", state=" + this.getState() + ", name=" + this.getName() + ", automatedUnderwritingResult=" + this.getAutomatedUnderwritingResult() + ", characteristics=" + this.getCharacteristics() + ", exposures=" + this.getExposures() + ", fees=" + this.getFees() + ", documents=" + this.getDocuments() + ", invoices=" + this.getInvoices() + ", contractStartTimestamp=" + this.getContractStartTimestamp() + ", contractEndTimestamp=" + this.getContractEndTimestamp() + ", policyholderLocator=" + this.getPolicyholderLocator() + ", policyLocator=" + this.getPolicyLocator() + ", productLocator=" + this.getProductLocator() + ", productName=" + this.getProductName() + ", createdTimestamp=" + this.getCreatedTimestamp() + ", updatedTimestamp=" + this.getUpdatedTimestamp() + ")";
	}
}
