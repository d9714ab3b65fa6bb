/*
 * Holds a list of user suggestion type strings.
 */
package com.altator.mall.model;

import java.util.List;

public class SuggestionType {

	public List<String> userSuggestionTypes;
}
