/*
 * Spring validator for users: username and password must each be non-blank, and each failure
 * records code required with its own Spanish message. Both checks always run, so both fields can
 * fail at once, as the empty-form test expects.
 */
package uoc.com.mimenudehoy.model.validator;

import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

import uoc.com.mimenudehoy.model.User;

@Component
public class UserValidator implements Validator {

	public boolean supports(Class<?> clazz) {
		return User.class.isAssignableFrom(clazz);
	}

	public void validate(Object target, Errors errors) {
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "username", "required", "El usuario es obligatorio");
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "password", "required", "La contraseña es obligatoria");
	}
}
