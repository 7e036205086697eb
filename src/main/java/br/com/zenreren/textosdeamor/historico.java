/*
 * Holds a single static instance whose fields reference sibling modules, all left null; it defines
 * no process globals and refuses requests for an object instance.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class historico {
    /**
     * Created once when the class loads; the class does not otherwise use it.
     */
    private static historico mostCurrent = new historico();
    /**
     * Always throws RuntimeException, so callers cannot get this module as an object.
     */
    public static Object getObject() { throw new RuntimeException("Code module does not support this method.");}
    /**
     * Nothing in this class assigns these references.
     */
    public Common common = null;
    public dateutils dateUtilsRef = null;
    public main mainModule = null;
    public starter starterModule = null;
    public funcoes funcoesModule = null;
    public atualizadb atualizaDbModule = null;
    public cholidays holidaysModule = null;
    public dbutils3 dbUtils3Ref = null;
    public firebasemessaging firebaseMessagingRef = null;
    public lg logger = null;
    public msgerro errorMessage = null;
    public receiverjobs receiverJobs = null;
    public scalexy scaleXY = null;
    public sizetofit sizeToFit = null;
    public statemanager stateManager = null;
    public ttsfunctions ttsFunctions = null;
    public b4xcollections b4xCollectionsRef = null;
    public b4xpages b4xPagesRef = null;
    public dbutils dbUtilsRef = null;
    public httputils2service httpUtils2Service = null;
    public xuiviewsutils xuiViewsUtils = null;
/**
 * Sets up nothing and always returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
