/*
 * Declares only an empty package-private constructor and holds no state.
 */
package es.dorrodor.sealsignbss;

class Placeholder
{

    Placeholder(){ }
}
