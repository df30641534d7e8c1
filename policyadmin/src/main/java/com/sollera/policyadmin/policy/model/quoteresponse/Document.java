/*
 * A Lombok-built bean for a document record, made of eight string fields that include a URL and
 * its expiry timestamp. The all-args constructor follows declared field order, so reordering the
 * fields changes its signature.
 */
package com.sollera.policyadmin.policy.model.quoteresponse;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class Document{

    private String locator;
    private String url;
    private String urlExpirationTimestamp;
    private String fileName;
    private String displayName;
    private String type;
    private String createdTimestamp;
    private String policyModificationLocator;
}
