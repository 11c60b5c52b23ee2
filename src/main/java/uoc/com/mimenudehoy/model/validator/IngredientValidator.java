/*
 * Spring validator for ingredients: supports accepts Ingredient and its subclasses. validate
 * rejects a name that is null, empty or whitespace, with code required and a Spanish default
 * message. Intolerance and origin are not checked.
 */
package uoc.com.mimenudehoy.model.validator;

import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

import uoc.com.mimenudehoy.model.Ingredient;

@Component
public class IngredientValidator implements Validator {

	public boolean supports(Class<?> clazz) {
		return Ingredient.class.isAssignableFrom(clazz);
	}

	public void validate(Object target, Errors errors) {
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "name", "required", "El nombre es obligatorio");
	}
}
