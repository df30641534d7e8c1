package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * This class has no properties, so Jackson treats any key in its JSON as unknown.
 */
@JsonIgnoreProperties
public class MediaByLocator {
}
