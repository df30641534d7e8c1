package com.sollera.policyadmin.auth.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The credentials posted to the Socotra auth URL. toString leaves the password out, since it goes
 * into the audit log.
 */
@Getter
@Setter
@ToString
public class SocotraAuthRequest {
	private String username;
	@ToString.Exclude
	private String password;
	private String hostName;
}
