/*
 * Maps the claims of a caller's token to fields for JSON binding. Dotted claim names such as
 * tenant.name are bound to camelCase fields through JsonProperty, while sub, exp and iat keep
 * their own names.
 */
package com.sollera.policyadmin.policyholder.commons.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@JsonRootName(value = "userInfo")
public class ServiceCallerTokenModel {
	@JsonProperty(value = "account.type")
	public String accountType;
	@JsonProperty(value = "tenant.name")
	public String tenantName;
	@JsonProperty(value = "ontology.uuid")
	public String ontologyUuid;
	public String sub;
	@JsonProperty(value = "account.name")
	public String accountName;
	@JsonProperty(value = "account.uuid")
	public String accountUuid;
	@JsonProperty(value = "tenant.uuid")
	public String tenantUuid;
	@JsonProperty(value = "tenant.type")
	public String tenantType;
	/**
	 * exp and iat are read as int, unlike every other claim here, which is a String.
	 */
	public int exp;
	@JsonProperty(value = "tenant.timezone")
	public String tenantTimezone;
	public int iat;

}
