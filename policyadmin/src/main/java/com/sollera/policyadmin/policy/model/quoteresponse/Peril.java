/*
 * Carries one peril record from a quote response. It holds the peril's own locator, display id and
 * name, the locators that tie it to an exposure, policyholder, product and policy, a renewal
 * group, and a list of Characteristics. Every value is a plain string except that list, and the
 * timestamps are kept as text without parsing. Jackson fills it through the no-argument
 * constructor and the setters, whose names give the camelCase JSON keys.
 */
package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class Peril {
private String locator;
private String displayId;
private String name;
private String exposureLocator;
private String renewalGroup;
/**
 * A list here, whereas Root holds a single Characteristics; Jackson deserializes each entry as a
 * Characteristics object.
 */
private List<Characteristics> characteristics;
private String policyholderLocator;
private String productLocator;
private String policyLocator;
/**
 * The created and updated times are kept as unparsed strings, and no format is checked when they
 * are set.
 */
private String createdTimestamp;
private String updatedTimestamp;

public String getLocator() {
	return locator;
}

public String getDisplayId() {
	return displayId;
}

public String getName() {
	return name;
}

public String getExposureLocator() {
	return exposureLocator;
}

public String getRenewalGroup() {
	return renewalGroup;
}

public List<Characteristics> getCharacteristics() {
	return characteristics;
}

public String getPolicyholderLocator() {
	return policyholderLocator;
}

public String getProductLocator() {
	return productLocator;
}

public String getPolicyLocator() {
	return policyLocator;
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

public void setDisplayId(String displayId) {
	this.displayId = displayId;
}

public void setName(String name) {
	this.name = name;
}

public void setExposureLocator(String exposureLocator) {
	this.exposureLocator = exposureLocator;
}

public void setRenewalGroup(String renewalGroup) {
	this.renewalGroup = renewalGroup;
}

public void setCharacteristics(List<Characteristics> characteristics) {
	this.characteristics = characteristics;
}

public void setPolicyholderLocator(String policyholderLocator) {
	this.policyholderLocator = policyholderLocator;
}

public void setProductLocator(String productLocator) {
	this.productLocator = productLocator;
}

public void setPolicyLocator(String policyLocator) {
	this.policyLocator = policyLocator;
}

public void setCreatedTimestamp(String createdTimestamp) {
	this.createdTimestamp = createdTimestamp;
}

public void setUpdatedTimestamp(String updatedTimestamp) {
	this.updatedTimestamp = updatedTimestamp;
}

public Peril() {
	super();
}

/**
 * Positional constructor with eleven parameters in field order, nearly all Strings. Swapping two
 * adjacent String arguments compiles without error and puts values in the wrong fields.
 */
public Peril(String locator, String displayId, String name, String exposureLocator, String renewalGroup,
		List<Characteristics> characteristics, String policyholderLocator, String productLocator, String policyLocator,
		String createdTimestamp, String updatedTimestamp) {
	super();
	this.locator = locator;
	this.displayId = displayId;
	this.name = name;
	this.exposureLocator = exposureLocator;
	this.renewalGroup = renewalGroup;
	this.characteristics = characteristics;
	this.policyholderLocator = policyholderLocator;
	this.productLocator = productLocator;
	this.policyLocator = policyLocator;
	this.createdTimestamp = createdTimestamp;
	this.updatedTimestamp = updatedTimestamp;
}

@Override
public String toString() {
	// Builds the text from the getters, so the characteristics list prints through each element's
	// own toString, and any null field prints as null.
	return "Peril(locator=" + this.getLocator() + ", displayId=" + this.getDisplayId() + ", name=" + this.getName()
			+ ", exposureLocator=" + this.getExposureLocator() + ", renewalGroup=" + this.getRenewalGroup()
			+ ", characteristics=" + this.getCharacteristics() + ", policyholderLocator="
			+ this.getPolicyholderLocator() + ", productLocator=" + this.getProductLocator() + ", policyLocator="
			+ this.getPolicyLocator() + ", createdTimestamp=" + this.getCreatedTimestamp() + ", updatedTimestamp="
			+ this.getUpdatedTimestamp() + ")";
}

}
