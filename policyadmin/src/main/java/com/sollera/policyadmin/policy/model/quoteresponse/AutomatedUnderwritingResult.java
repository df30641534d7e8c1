/*
 * Lombok generates the accessors, the constructors and toString around a decision, its notes and a
 * decision timestamp. The all-args constructor takes them in declared field order.
 */
package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
@JsonIgnoreProperties
public class AutomatedUnderwritingResult {
    private String decision;
    private List<String> notes;
    private String decisionTimestamp;
}
