/*
 * Groups a policy number with premium, tax, fee, address and amount-due values, all held as
 * strings. Lombok generates the accessors, a no-argument constructor and a constructor taking all
 * ten fields in declaration order, and fields left null are omitted from written JSON.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
public class QuoteToPolicyParameters {
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String realPolicyNumber;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String CSL_premium;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String CP_premium;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String CL_premium;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String UM_premium;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String PIP_premium;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String agency_address;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String taxes;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String service_fee;
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String estimated_amount_due;
	
}
