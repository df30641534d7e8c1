package com.sollera.policyadmin.policyholder.commons.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The body of an answer that the service itself refuses, beside SocotraError for Socotra's own.
 */
@Builder
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class PolicySytemError {

	public boolean hasErrors;

	public String message;

	public String code;

	public List<Object> fieldErrors;

}
