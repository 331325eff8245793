// Stand-in for Mojang brigadier's CommandExceptionType (not the real class): marker for exception factories.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
