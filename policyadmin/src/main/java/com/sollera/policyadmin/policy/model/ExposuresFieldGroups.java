/*
 * One entry of an exposure's fieldGroups list: a field name paired with one set of group-level
 * values.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@JsonRootName(value = "fieldgroups")
@JsonIgnoreProperties
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ExposuresFieldGroups {

    /**
     * Has no NON_NULL rule, so a null name is written as null by default.
     */
    private String fieldName;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ExposuresGroupFieldValues fieldValues;

}
