package com.sollera.policyadmin.policy.model.quoteresponse;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok builds the all-args constructor from declaration order across every field, so adding,
 * removing or reordering a field changes its signature for all callers.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class Characteristics {

    /*
     * Unique identifier
     */
    private String locator;

    private String policyLocator;

    /*
     * Start timestamp of the policy version
     */
    private String startTimestamp;

    /*
     * End timestamp of the policy version
     */
    private String endTimestamp;

    /*
     * Start timestamp of the policy version
     */
    private String policyStartTimestamp;

    /*
     * End timestamp of the policy version
     */
    private String policyEndTimestamp;

    /*
     * Gross premium before taxes
     */
    private String grossPremium;

    /**
     * Amounts and their currency codes are separate strings; nothing here does arithmetic or
     * checks the currency.
     */
    private String grossPremiumCurrency;

    /*
     * List of group taxes applied
     */
    private List<TaxGroup> taxGroups;

    /*
     * Gross taxes applied to this modification
     */
    private String grossTaxes;

    private String grossTaxesCurrency;

    private FieldValues fieldValues;

    private FieldGroupsByLocator fieldGroupsByLocator;

    /*
     * Dictionary map of media items
     */
    private MediaByLocator mediaByLocator;

    private String policyholderLocator;

    /*
     * Property identifying the Product on which the item is based
     */
    private String productLocator;


    private String createdTimestamp;

    private String updatedTimestamp;

    private String exposureLocator;

    private String perilLocator;

    private String exposureCharacteristicsLocator;

    private String policyCharacteristicsLocator;

    private String indemnityPerItemCurrency;

    private String indemnityPerEventCurrency;

    private String indemnityInAggregateCurrency;

    private String lumpSumPaymentCurrency;

    private String deductibleCurrency;

    /**
     * Text like grossPremium; pair it with premiumCurrency before any calculation.
     */
    private String premium;

    private String premiumCurrency;

    /*
     * Start time of coverage for quote/policy
     */
    private String coverageStartTimestamp;

    /*
     * End time of coverage for quote/policy
     */
    private String coverageEndTimestamp;

    private String policyModificationLocator;
}
