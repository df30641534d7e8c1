/*
 * An empty type with no fields, referenced only by Characteristics.
 */
package com.sollera.policyadmin.policy.model.quote.response;

public class FieldGroupsByLocator {

}
