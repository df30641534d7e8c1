/*
 * Describes one field error as three strings (the field's name, a code and a message), built with
 * Lombok or bound from JSON.
 */
package com.sollera.policyadmin.policyholder.commons.model;

import com.fasterxml.jackson.annotation.JsonRootName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@JsonRootName(value = "errors")
public class PolicyFieldErrorsDiscription {
	public String fieldName;
	public String code;
	public String message;
}
