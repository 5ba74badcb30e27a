// Stand-in for the configuration library's key and default.
package com.command_block.libraryferret.conf;

public record Props(String key, String defaultValue) {
}
