// Replacement of the state-manager code module (outside code that can't be had): the app only declares fields of this module's type.
package br.com.zenreren.textosdeamor;

public class statemanager {
}
