/*
 * A public-field holder for one exposure, linking its own characteristics list to a list of
 * perils, each of which also carries characteristics.
 */
package com.sollera.policyadmin.policy.model.quote.response;

import java.util.List;

public class Exposure {
    public String locator;
    public String name;
    public String displayId;
    public List<Characteristics> characteristics;
    public List<Peril> perils;
    public String policyholderLocator;
    public String productLocator;
    public String policyLocator;
    public String createdTimestamp;
    public String updatedTimestamp;
}
