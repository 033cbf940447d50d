// Stand-in for an outside SDK's default module (not served, known only under the shrunk package
// name the app imports, dh): what the application registers in ModuleRegistry. It carries nothing.
package dh

class DefaultModule
