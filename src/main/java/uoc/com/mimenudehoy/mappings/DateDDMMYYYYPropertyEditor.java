/*
 * Converts form text in dd/MM/yyyy form to a Date and back, for use as a bean property editor.
 * Blank or null text and a null value map to each other.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * Conversor de fechas con el formato dd/MM/yyyy.
 */
public class DateDDMMYYYYPropertyEditor extends PropertyEditorSupport {

	private SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

	@Override
	public void setAsText(String text) {
		if (text == null || text.trim().isEmpty()) {
			super.setValue(null);
			return;
		}
		try {
			// Trimming keeps surrounding spaces from causing a ParseException, so " 05/03/2021 "
			// becomes 5 March 2021 at midnight.
			super.setValue(format.parse(text.trim()));
		} catch (ParseException e) {
			// The ParseException is kept as the cause while the unchecked type that setAsText
			// declares is thrown.
			throw new IllegalArgumentException("Fecha no valida: " + text, e);
		}
	}

	@Override
	public String getAsText() {
		Date d = (Date) getValue();
		if (d == null) {
			return "";
		}
		return format.format(d);
	}
}
