// Stand-in for artemis-odb's Entity, which no registry here serves. Only the type is used, by the
// autotable handler interface.
package com.artemis;

public class Entity {
}
