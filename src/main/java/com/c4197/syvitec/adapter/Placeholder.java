package com.c4197.syvitec.adapter;

class Placeholder {
}
