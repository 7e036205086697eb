// Replacement of the cross-platform collections library module (outside code that can't be had): the app only declares fields of this module's type.
package br.com.zenreren.textosdeamor;

public class b4xcollections {
}
