/*
 * A public-field holder for one peril, pointing back to its exposure through exposureLocator and
 * carrying its own list of characteristics.
 */
package com.sollera.policyadmin.policy.model.quote.response;

import java.util.List;

public class Peril {
    public String locator;
    public String displayId;
    public String name;
    public String exposureLocator;
    public String renewalGroup;
    public List<Characteristics> characteristics;
    public String policyholderLocator;
    public String productLocator;
    public String policyLocator;
    public String createdTimestamp;
    public String updatedTimestamp;
}
