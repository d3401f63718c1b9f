package com.calnovex.ca.activity;

/**
 * The bill list's query panel. BankInfoActivity only declares a field of this type and never
 * fills or reads it, so it has no members.
 */
class QueryPanel {
}
