/*
 * Wraps a single Values object under the JSON key "values", the shape Jackson reads and writes for
 * a policyholder request body; Lombok generates both constructors and toString.
 */
package com.sollera.policyadmin.policyholder.model;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@JsonIgnoreProperties
public class PolicyHolderRequest {

	/**
	 * When values is null, Jackson leaves the "values" key out of the JSON it writes instead of
	 * writing null.
	 */
	@Getter @Setter @JsonInclude(NON_NULL) public Values values;

}
