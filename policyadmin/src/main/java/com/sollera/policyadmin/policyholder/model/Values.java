/*
 * Carries a policyholder's company name, mailing address, form of business, domicile and phone
 * number. The snake_case field names act as the JSON keys when Jackson reads or writes the object.
 * Lombok adds the getters, toString and both constructors, and the all-argument constructor takes
 * the five values in field declaration order.
 */
package com.sollera.policyadmin.policyholder.model;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
public class Values {

	/**
	 * Unlike the four fields below, company_name has no NON_NULL rule, so a missing name is
	 * written as "company_name": null instead of being left out.
	 */
	@JsonProperty @Getter private String company_name;
	  @JsonProperty @Getter @JsonInclude(NON_NULL)
	  private String mailing_address;
	  @JsonProperty @Getter @JsonInclude(NON_NULL)
	  private String form_of_business;
	  @JsonProperty @Getter @JsonInclude(NON_NULL)
	  private String domicile;
	  @JsonProperty @Getter @JsonInclude(NON_NULL)
	  private String phone_number;
	
	  @JsonProperty
	public void setCompany_name(String company_name){
		  this.company_name = company_name;
	  }
	  @JsonProperty
	  public void setMailing_address(String mailing_address){
		  this.mailing_address = mailing_address;
	  }
	  @JsonProperty
	  public void setForm_of_business(String form_of_business){
		  this.form_of_business = form_of_business;
	  }
	  @JsonProperty
	  public void setDomicile(String domicile){
		  this.domicile = domicile;
	  }
	  @JsonProperty
	  public void setPhone_number(String phone_number){
		  this.phone_number = phone_number;
	  }
}
