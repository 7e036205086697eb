// The app's missing lg code module: other modules only declare fields of this type; nothing calls into it.
package br.com.zenreren.textosdeamor;

public class lg {
}
