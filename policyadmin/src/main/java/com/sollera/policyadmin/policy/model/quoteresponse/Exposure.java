package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok's toString prints nested characteristics and perils in full, so output grows with the
 * tree. The all-args constructor follows field declaration order.
 */
@ToString
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties
public class Exposure {

    private String locator;

    /**
     * Name of the exposure
     */
    private String name;

    /**
     * Configuration name of the exposure defined in product configuration.
     */
    private String displayId;

    /**
     * Characteristics of the exposure item
     */
    private List<Characteristics> characteristics;
    /**
     * List of perils for this exposure
     */
    private List<Peril> perils;

    private String policyholderLocator;

    /**
     * Property identifying the Product on which the item is based
     */
    private String productLocator;

    private String policyLocator;

    private String createdTimestamp;

    private String updatedTimestamp;
}
