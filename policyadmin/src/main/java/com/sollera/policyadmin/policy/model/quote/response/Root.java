/*
 * The top of the quote response tree: one quote with its characteristics and exposures, plus fees,
 * documents and invoices typed only as lists of Object.
 */
package com.sollera.policyadmin.policy.model.quote.response;

import java.util.List;

public class Root {
    public String locator;
    /**
     * A primitive, so it reads false when never set.
     */
    public boolean selected;
    public String state;
    public String name;
    public List<Characteristics> characteristics;
    public List<Exposure> exposures;
    public List<Object> fees;
    public List<Object> documents;
    public List<Object> invoices;
    public String contractStartTimestamp;
    public String contractEndTimestamp;
    public String policyholderLocator;
    public String policyLocator;
    public String productLocator;
    public String productName;
    public String createdTimestamp;
    public String updatedTimestamp;
}
