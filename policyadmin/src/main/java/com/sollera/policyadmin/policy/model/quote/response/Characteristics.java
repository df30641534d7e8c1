/*
 * A plain data holder for one set of characteristics in a quote response, with public fields and
 * no methods or checks. Timestamps, locators and currency codes stay raw strings, and tax groups,
 * field values, field groups and media objects hang off it.
 */
package com.sollera.policyadmin.policy.model.quote.response;

import java.util.List;

public class Characteristics {
    /**
     * Every field starts null until assigned, so readers must check each one before use.
     */
    public String locator;
    public String policyLocator;
    public String startTimestamp;
    public String endTimestamp;
    public String policyStartTimestamp;
    public String policyEndTimestamp;
    public String grossPremiumCurrency;
    public List<TaxGroup> taxGroups;
    public String grossTaxesCurrency;
    public FieldValues fieldValues;
    public FieldGroupsByLocator fieldGroupsByLocator;
    public MediaByLocator mediaByLocator;
    public String policyholderLocator;
    public String productLocator;
    public String createdTimestamp;
    public String updatedTimestamp;
    public String exposureLocator;
    public String perilLocator;
    public String exposureCharacteristicsLocator;
    public String policyCharacteristicsLocator;
    public String indemnityPerItemCurrency;
    public String indemnityPerEventCurrency;
    public String indemnityInAggregateCurrency;
    public String lumpSumPaymentCurrency;
    public String deductibleCurrency;
    public String premiumCurrency;
    public String coverageStartTimestamp;
    public String coverageEndTimestamp;
    public String policyModificationLocator;
}
