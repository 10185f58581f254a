/*
 * Formats a greeting from name and stores it back in name.
 */
import java.text.MessageFormat;
String greeting = MessageFormat.format("Hello, {0}!", name);
name = greeting;
