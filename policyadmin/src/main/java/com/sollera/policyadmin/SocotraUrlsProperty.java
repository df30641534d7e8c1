/*
 * Binds settings under the URL prefix, but it declares no fields, so nothing is bound.
 */
package com.sollera.policyadmin;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "socotra.url")
public class SocotraUrlsProperty {
}
